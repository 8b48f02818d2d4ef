// Stand-in for the native game engine: a class that extends this one runs in Robolectric with the
// engine's shadows in place of libtitan. With the game's package instrumented, System.loadLibrary
// does nothing.
package com.sellerex.titan;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.sellerex.titan", shadows = {ShadowGameApp.class, ShadowTitanWebView.class,
        ShadowNativeHTTPClientManager.class, ShadowNativeFacebookManager.class, ShadowGoogleServiceClient.class})
public abstract class EngineSandbox {
}
