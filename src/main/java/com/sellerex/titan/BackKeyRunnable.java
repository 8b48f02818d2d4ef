/*
 * Runs on the UI thread after a back-key release and dismisses the input dialog with the
 * keyboard-dismissed callback enabled.
 */
package com.sellerex.titan;

final class BackKeyRunnable implements Runnable {

    final InputRootLayout layout;

    BackKeyRunnable(InputRootLayout parent) {
        this.layout = parent;
    }

    public final void run()
    {
        layout.activity.getInputDialog().dismissInput(true, false);
    }
}
