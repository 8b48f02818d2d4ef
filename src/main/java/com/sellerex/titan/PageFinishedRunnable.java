/*
 * Reports a finished page load, with its URL, to TitanWebView.onPageFinished on the game thread.
 */
package com.sellerex.titan;

final class PageFinishedRunnable implements Runnable
{

    final TitanWebViewClient owner;
    final String url;

    PageFinishedRunnable(TitanWebViewClient owner, String url)
    {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run()
    {
        TitanWebView.onPageFinished(this.url);
    }
}
