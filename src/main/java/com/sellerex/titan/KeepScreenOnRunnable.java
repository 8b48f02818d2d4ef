/*
 * Applies the stored keep-screen-on flag to the game view when run, letting callers post the
 * change to the view's thread.
 */
package com.sellerex.titan;

final class KeepScreenOnRunnable implements Runnable {
    final boolean keepOn;
    final TouchGLSurfaceView view;

    KeepScreenOnRunnable(TouchGLSurfaceView view, boolean keepOn) {
        this.view = view;
        this.keepOn = keepOn;
    }

    public final void run()
    {
        this.view.setKeepScreenOn(this.keepOn);
    }
}
