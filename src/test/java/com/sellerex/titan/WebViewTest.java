/*
 * Drives TitanWebView's static API inside a launched game and checks how its WebViewClient
 * callbacks reach the engine. Page callbacks are held back until the game thread draws a frame.
 * shouldOverrideUrlLoading is asked from a separate thread that waits until a frame answers it, so
 * the engine sees the call on the test's own thread, which GameHost makes the game thread.
 */
package com.sellerex.titan;

import static com.sellerex.titan.TitanWebView.*;
import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.webkit.WebViewClient;
import java.util.concurrent.FutureTask;
import org.junit.Before;
import org.junit.Test;

public class WebViewTest extends EngineSandbox {
    GameHost h;

    @Before
    public void up() {
        Engine.reset();
        // The static view is cleared before each launch, since a static field outlives the
        // activity of the previous test.
        webView = null;
        h = GameHost.launch("p", 480, 800).started();
        init();
    }

    @Test
    public void view() {
        // The content view still has two children after this second init, so a repeat init adds no
        // further view.
        init();
        ViewGroup c = h.app.findViewById(android.R.id.content);
        assertEquals(2, c.getChildCount());
        assertFalse(isVisible());
        // The arguments become leftMargin, topMargin, width and height of the view's layout, in
        // that order.
        show(10, 20, 300, 400);
        MarginLayoutParams p = (MarginLayoutParams) webView.getLayoutParams();
        assertEquals(asList(10, 20, 300, 400), asList(p.leftMargin, p.topMargin, p.width, p.height));
        assertTrue(isVisible());
        loadURL("http://a/");
        assertEquals("http://a/", shadowOf(webView).getLastLoadedUrl());
        loadHTML("<b>x</b>");
        assertEquals("<b>x</b>", shadowOf(webView).getLastLoadData().data);
        hide();
        assertFalse(isVisible());
        show(0, 0, 1, 1);
        // Closing hides the view and loads about:blank, as the next asserts show.
        close();
        assertFalse(isVisible());
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The client call runs on a worker thread while this thread draws frames, because the answer
     * is only produced when a frame runs on the game thread. Frames are drawn for at most 10
     * seconds; after that, get waits 1 more second and then throws TimeoutException.
     */
    boolean ask(WebViewClient c, boolean r) throws Exception {
        Engine.overrideUrlResult = r;
        FutureTask<Boolean> f = new FutureTask<>(() -> c.shouldOverrideUrlLoading(webView, "u"));
        new Thread(f).start();
        long end = System.currentTimeMillis() + 10000;
        while (!f.isDone() && System.currentTimeMillis() < end) {
            h.frame();
            Thread.sleep(1);
        }
        return f.get(1, SECONDS);
    }

    @Test
    public void events() throws Exception {
        WebViewClient c = shadowOf(webView).getWebViewClient();
        c.onPageStarted(webView, "u1", null);
        c.onPageFinished(webView, "u2");
        c.onReceivedError(webView, -2, "d", "u3");
        // Nothing reaches the engine before a frame is drawn, although all three callbacks have
        // already run.
        assertEquals(asList(), Engine.calls("onPageStarted"));
        h.frame();
        assertEquals(asList("onPageStarted[u1]", "onPageFinished[u2]", "onReceivedError[d]"),
                Engine.calls("onPageStarted", "onPageFinished", "onReceivedError"));
        assertTrue(ask(c, true));
        assertFalse(ask(c, false));
        // The recorded thread name is the test's own, because GameHost runs each frame on the
        // thread that calls it.
        String g = "shouldOverrideUrlLoading[u, " + Thread.currentThread().getName() + "]";
        assertEquals(asList(g, g), Engine.calls("shouldOverrideUrlLoading"));
    }
}
