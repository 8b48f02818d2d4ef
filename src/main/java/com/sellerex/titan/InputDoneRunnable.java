/*
 * Tells the game that input was confirmed; EditorActionListener queues it on the game thread.
 */
package com.sellerex.titan;

final class InputDoneRunnable implements Runnable
{

    @Override
    public final void run()
    {
        GameApp.inputOkPressed();
    }
}
