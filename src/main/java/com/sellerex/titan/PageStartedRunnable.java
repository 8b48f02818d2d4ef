package com.sellerex.titan;

/**
 * Reports a started page load to the game.
 */
final class PageStartedRunnable implements Runnable
{

    final TitanWebViewClient owner;
    final String url;

    PageStartedRunnable(TitanWebViewClient titanWebViewClient, String string)
    {
        this.owner = titanWebViewClient;
        this.url = string;
    }

    @Override
    public final void run()
    {
        TitanWebView.onPageStarted(this.url);
    }
}
