/*
 * Lazily builds the single shared web view. The first run adds a full-window layout over the
 * activity's content and places a hidden, script-enabled web view in it. Later runs do nothing
 * because the static field is already set.
 */
package com.sellerex.titan;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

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
            // The container covers the whole window.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.app.getWindow().addContentView(relativeLayout, layoutParams);
            TitanWebView.webView = new WebView(this.app);
            TitanWebView.webView.setVisibility(View.INVISIBLE);
            TitanWebView.webView.getSettings().setJavaScriptEnabled(true);
            // The client forwards page start, finish, error and link events to the game thread.
            TitanWebView.webView.setWebViewClient(new TitanWebViewClient());
            relativeLayout.addView(TitanWebView.webView);
        }
    }
}
