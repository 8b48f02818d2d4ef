package com.sellerex.titan;

/**
 * Reports a finished page load to the game.
 */
final class PageFinishedRunnable implements Runnable
{

    final TitanWebViewClient owner;
    final String url;

    PageFinishedRunnable(TitanWebViewClient titanWebViewClient, String string)
    {
        this.owner = titanWebViewClient;
        this.url = string;
    }

    @Override
    public final void run()
    {
        TitanWebView.onPageFinished(this.url);
    }
}
