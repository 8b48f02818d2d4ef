// Stand-in for the native game engine (libtitan): Robolectric shadows of its JNI methods. Each call is
// recorded in Engine.calls with its arguments.
package com.sellerex.titan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleServiceClient.class, isInAndroidSdk = false)
public class ShadowGoogleServiceClient {

    @Implementation
    public static void onSignIn() {
        Engine.record("onSignIn");
    }

    @Implementation
    public static void onSignInFailed() {
        Engine.record("onSignInFailed");
    }

    @Implementation
    public static void onSignOut() {
        Engine.record("onSignOut");
    }

    @Implementation
    public static void onSignInCanceled() {
        Engine.record("onSignInCanceled");
    }
}
