/*
 * Static front end for one shared WebView. Each public Java method except isVisible posts a
 * runnable to the UI thread, so callers may use any thread and the effect comes later. The four
 * native methods are implemented outside Java and take page URLs or an error description.
 */
package com.sellerex.titan;

import android.view.View;
import android.webkit.WebView;

public class TitanWebView {
    static WebView webView = null;

    public static void close()
    {
        GameApp.getInstance().runOnUiThread(new ClearWebViewRunnable());
    }

    public static void hide()
    {
        GameApp.getInstance().runOnUiThread(new HideWebViewRunnable());
    }

    public static void init()
    {
        GameApp instance = GameApp.getInstance();
        instance.runOnUiThread(new CreateWebViewRunnable(instance));
    }

    public static boolean isVisible()
    {
        // Reads the field directly on the calling thread, so it requires the view to have been
        // created and stored.
        return webView.getVisibility() == View.VISIBLE;
    }

    public static void loadHTML(String content)
    {
        GameApp.getInstance().runOnUiThread(new LoadDataRunnable(content));
    }

    public static void loadURL(String url)
    {
        GameApp.getInstance().runOnUiThread(new LoadUrlRunnable(url));
    }

    public static native void onPageFinished(String url);
    public static native void onPageStarted(String url);
    public static native void onReceivedError(String desc);
    public static native boolean shouldOverrideUrlLoading(String url);

    /**
     * Position and size go unchanged to ShowWebViewRunnable, which applies them on the UI thread.
     */
    public static void show(int x, int y, int width, int height) {
        GameApp.getInstance().runOnUiThread(new ShowWebViewRunnable(x, y, width, height));
    }
}
