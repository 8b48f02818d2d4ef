// Stand-in for the native game engine (libtitan): Robolectric shadows of its JNI methods. Each call is
// recorded in Engine.calls with its arguments.
package com.sellerex.titan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeFacebookManager.class, isInAndroidSdk = false)
public class ShadowNativeFacebookManager {

    @Implementation
    public static void facebookLogin(NativeFacebookManager manager) {
        Engine.record("facebookLogin", manager.state);
    }

    @Implementation
    public static void facebookAuthExpired(NativeFacebookManager manager) {
        Engine.record("facebookAuthExpired", manager.state);
    }

    @Implementation
    public static void facebookStateUpdate(NativeFacebookManager manager) {
        Engine.record("facebookStateUpdate", manager.state);
    }

    @Implementation
    public static void facebookAuthFailed(NativeFacebookManager manager, String message) {
        Engine.record("facebookAuthFailed", message);
    }

    @Implementation
    public static void facebookLoginFailed(NativeFacebookManager manager, String message) {
        Engine.record("facebookLoginFailed", message);
    }

    @Implementation
    public static void facebookPostFailed(NativeFacebookManager manager, String message) {
        Engine.record("facebookPostFailed", message);
    }

    @Implementation
    public static void facebookFriends(String json) {
        Engine.record("facebookFriends", json);
    }

    @Implementation
    public static void facebookLogged(String json, String token) {
        Engine.record("facebookLogged", json, token);
    }

    @Implementation
    public static void facebookLogout() {
        Engine.record("facebookLogout");
    }

    @Implementation
    public static void facebookUserInfo(String json) {
        Engine.record("facebookUserInfo", json);
    }

    @Implementation
    public static void facebookLinkStatistics(boolean liked, int shareCount, String url) {
        Engine.record("facebookLinkStatistics", liked, shareCount, url);
    }
}
