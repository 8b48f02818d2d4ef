/*
 * Posted to the game thread by dismissInput; tells the game the keyboard was dismissed.
 */
package com.sellerex.titan;

final class KeyboardDismissRunnable implements Runnable {

    final InputDialog dialog;

    KeyboardDismissRunnable(InputDialog parent) {
        this.dialog = parent;
    }

    public final void run()
    {
        GameApp.inputKeyboardDismissed();
    }
}
