/*
 * Reports a page load that has begun, with its URL, to TitanWebView.onPageStarted on the game
 * thread.
 */
package com.sellerex.titan;

final class PageStartedRunnable implements Runnable
{

    final TitanWebViewClient owner;
    final String url;

    PageStartedRunnable(TitanWebViewClient owner, String url)
    {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run()
    {
        TitanWebView.onPageStarted(this.url);
    }
}
