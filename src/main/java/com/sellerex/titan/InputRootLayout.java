/*
 * Root layout of the input dialog. It checks key events before the input method handles them, so a
 * back-key release is caught while the keyboard is up, and it dismisses input on the UI thread.
 * The event is then passed on as usual.
 */
package com.sellerex.titan;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

final class InputRootLayout extends RelativeLayout {

    final GameApp activity;

    public InputRootLayout(GameApp context) {
        super(context);
        this.activity = context;
    }

    public final boolean dispatchKeyEventPreIme(KeyEvent event)
    {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            this.activity.runOnUiThread(new BackKeyRunnable(this));
        }

        return super.dispatchKeyEventPreIme(event);
    }
}
