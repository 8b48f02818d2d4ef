// Stand-in for the native game engine (libtitan): Robolectric shadows of its JNI methods. Each call is
// recorded in Engine.calls with its arguments.
package com.sellerex.titan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TitanWebView.class, isInAndroidSdk = false)
public class ShadowTitanWebView {

    @Implementation
    public static void onPageFinished(String url) {
        Engine.record("onPageFinished", url);
    }

    @Implementation
    public static void onPageStarted(String url) {
        Engine.record("onPageStarted", url);
    }

    @Implementation
    public static void onReceivedError(String desc) {
        Engine.record("onReceivedError", desc);
    }

    @Implementation
    public static boolean shouldOverrideUrlLoading(String url) {
        Engine.record("shouldOverrideUrlLoading", url, Thread.currentThread().getName());
        return Engine.overrideUrlResult;
    }
}
