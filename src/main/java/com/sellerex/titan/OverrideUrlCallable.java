/*
 * Asks the game, on its own thread, whether a link should be intercepted; the Boolean becomes
 * TitanWebViewClient's shouldOverrideUrlLoading result.
 */
package com.sellerex.titan;

import java.util.concurrent.Callable;

final class OverrideUrlCallable implements Callable<Boolean>
{

    final TitanWebViewClient owner;
    final String url;

    OverrideUrlCallable(TitanWebViewClient owner, String url)
    {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final Boolean call()
    {
        return TitanWebView.shouldOverrideUrlLoading(this.url);
    }
}
