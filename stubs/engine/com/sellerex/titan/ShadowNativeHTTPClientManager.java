// Stand-in for the native game engine (libtitan): Robolectric shadows of its JNI methods. Each call is
// recorded in Engine.calls with its arguments.
package com.sellerex.titan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeHTTPClientManager.class, isInAndroidSdk = false)
public class ShadowNativeHTTPClientManager {

    @Implementation
    public static void requestFinished(HttpRequestTask task) {
        byte[] body = task.getResponseBody();
        Engine.record("requestFinished", task.getState(), task.getResponseCode(), body == null ? null : new String(body));
        Engine.finishedRequests.add(task);
    }
}
