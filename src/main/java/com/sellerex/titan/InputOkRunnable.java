/*
 * Posted to the game thread by the OK button listener; tells the game the OK button was pressed.
 */
package com.sellerex.titan;

final class InputOkRunnable implements Runnable {

    final InputClickListener listener;

    InputOkRunnable(InputClickListener parent) {
        this.listener = parent;
    }

    public final void run()
    {
        GameApp.inputOkPressed();
    }
}
