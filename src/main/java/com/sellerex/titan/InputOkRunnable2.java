package com.sellerex.titan;

/**
 * Shared stateless task that reports the done action to the game.
 */
final class InputOkRunnable2 implements Runnable
{

    @Override
    public final void run()
    {
        GameApp.inputOkPressed();
    }
}
