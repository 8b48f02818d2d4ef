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
        // Forward the touch to the game view in its own coordinates, taken from the raw screen ones
        // because the dialog covers the full screen while the game view may not.
        final TouchGLSurfaceView gameView = dialog.activity.getGameView();
        final int[] origin = new int[2];
        gameView.getLocationOnScreen(origin);
        event.setLocation(event.getRawX() - origin[0], event.getRawY() - origin[1]);
        return gameView.dispatchTouchEvent(event);
    }
}
