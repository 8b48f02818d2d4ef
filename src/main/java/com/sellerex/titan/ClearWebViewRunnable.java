/*
 * Resets the shared web view: clears its history and cache, including disk files, loads a blank
 * page, releases memory, hides the view and requests garbage collection.
 */
package com.sellerex.titan;

import android.view.View;

final class ClearWebViewRunnable implements Runnable
{

    @Override
    public final void run()
    {
        TitanWebView.webView.clearHistory();
        TitanWebView.webView.clearCache(true);
        TitanWebView.webView.loadUrl("about:blank");
        TitanWebView.webView.freeMemory();
        TitanWebView.webView.setVisibility(View.INVISIBLE);
        System.gc();
    }
}
