/*
 * Handles a tap on the OK button by posting the OK notification to the game thread instead of
 * running it on the UI thread.
 */
package com.sellerex.titan;

import android.view.View;

final class InputClickListener implements View.OnClickListener {

    final InputDialog dialog;

    InputClickListener(InputDialog parent) {
        this.dialog = parent;
    }

    public final void onClick(View view)
    {
        this.dialog.activity.runOnGameThread(new InputOkRunnable(this));
    }
}
