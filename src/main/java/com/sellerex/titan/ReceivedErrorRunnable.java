package com.sellerex.titan;

/**
 * Reports a failed load to the game with the error's description.
 */
final class ReceivedErrorRunnable implements Runnable
{

    final TitanWebViewClient owner;
    final String description;

    ReceivedErrorRunnable(TitanWebViewClient owner, String description)
    {
        this.owner = owner;
        this.description = description;
    }

    @Override
    public final void run()
    {
        TitanWebView.onReceivedError(this.description);
    }
}
