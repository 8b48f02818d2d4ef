package com.sellerex.titan;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Creates the single shared WebView once; running it again when one already exists does nothing.
 */
final class CreateWebViewRunnable implements Runnable
{

    final GameApp app;

    CreateWebViewRunnable(GameApp gameApp)
    {
        this.app = gameApp;
    }

    @Override
    public final void run()
    {
        if (TitanWebView.webView == null)
        {
            RelativeLayout relativeLayout = new RelativeLayout(this.app);
            // -1 is MATCH_PARENT for both sizes, so the container covers the whole window.
            android.widget.RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            this.app.getWindow().addContentView(relativeLayout, layoutParams);
            TitanWebView.webView = new WebView(this.app);
            // Starts hidden until a show request gives it a position and size.
            TitanWebView.webView.setVisibility(View.INVISIBLE);
            TitanWebView.webView.getSettings().setJavaScriptEnabled(true);
            TitanWebView.webView.setWebViewClient(new TitanWebViewClient());
            relativeLayout.addView(TitanWebView.webView);
        }
    }
}
