package com.sellerex.titan;

/**
 * Reports a failed load to the game with only the failing URL.
 */
final class ReceivedErrorRunnable implements Runnable
{

    final TitanWebViewClient owner;
    final String url;

    ReceivedErrorRunnable(TitanWebViewClient titanWebViewClient, String string)
    {
        this.owner = titanWebViewClient;
        this.url = string;
    }

    @Override
    public final void run()
    {
        TitanWebView.onReceivedError(this.url);
    }
}
