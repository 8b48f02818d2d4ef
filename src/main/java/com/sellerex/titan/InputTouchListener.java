package com.sellerex.titan;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sends touches on the dialog's empty area through to the game view so the game stays interactive.
 */
final class InputTouchListener implements View.OnTouchListener {

    final InputDialog dialog;

    InputTouchListener(InputDialog parent) {
        this.dialog = parent;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        // Forward the touch to the game view in screen coordinates.
        event.setLocation(event.getRawX(), event.getRawY());
        // Uses the raw coordinates because the dialog covers the full screen while the game view
        // may not.
        return dialog.activity.getGameView().dispatchTouchEvent(event);
    }
}
