/*
 * Drives GoogleServiceClient sign-in and sign-out through static settings on GoogleApiClient and
 * Videos. setUp clears them and the signing-in state before launching. The results reach the
 * engine only when a frame runs. Its until also idles the main looper on each poll, so callbacks
 * posted there can finish while the test waits.
 */
package com.sellerex.titan;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.video.Videos;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.robolectric.shadows.ShadowLooper;

public class SignInTest extends EngineSandbox {
    GameHost host;
    GoogleServiceClient gs;

    @Before
    public void setUp() {
        Engine.reset();
        GoogleApiClient.account = null;
        Videos.captureSupported = false;
        GoogleServiceClient.videoCaptureSupported = false;
        GoogleServiceClient.setSigningIn(null, false);
        host = GameHost.launch("u", 480, 800).started();
        gs = host.app.getServices();
    }

    void until(BooleanSupplier ok) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !ok.getAsBoolean(); Thread.sleep(2)) {
            assertTrue(System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    int n(String call) {
        return Engine.calls(call).size();
    }

    void signIn() throws Exception {
        GoogleApiClient.account = "acc";
        Videos.captureSupported = true;
        gs.requestSignIn(false);
        // The token arrives without a frame, but onSignIn is only delivered by the next frame.
        until(() -> gs.token.length() > 0);
        assertEquals(0, n("onSignIn"));
        host.frame();
    }

    @Test
    public void signIn_storesTokenAndChecksVideo() throws Exception {
        signIn();
        // The token is built from the account, a colon and the server client id.
        assertEquals("acc:titan-server-client-id", gs.token);
        assertEquals(1, n("onSignIn"));
        until(() -> GoogleServiceClient.videoCaptureSupported);
    }

    @Test
    public void noAccount_failsOrCancels() throws Exception {
        // With no account, two silent attempts both fail. Interactive attempts start an activity,
        // whose RESULT_CANCELED gives onSignInCanceled and RESULT_FIRST_USER gives a third
        // failure.
        gs.requestSignIn(false);
        host.frameUntil("onSignInFailed");
        gs.requestSignIn(false);
        until(() -> { host.frame(); return n("onSignInFailed") == 2; });
        gs.requestSignIn(true);
        ShadowLooper.idleMainLooper();
        shadowOf(host.app).receiveResult(shadowOf(host.app).getNextStartedActivity(), RESULT_CANCELED, null);
        host.frame();
        assertEquals(1, n("onSignInCanceled"));
        gs.requestSignIn(true);
        ShadowLooper.idleMainLooper();
        shadowOf(host.app).receiveResult(shadowOf(host.app).getNextStartedActivity(), RESULT_FIRST_USER, null);
        host.frame();
        assertEquals(3, n("onSignInFailed"));
        assertEquals(0, n("onSignIn"));
    }

    @Test
    public void signOut_disconnectsAndClearsToken() throws Exception {
        signIn();
        gs.requestSignOut();
        host.frameUntil("onSignOut");
        // Signing out disconnects the client and empties the token.
        assertFalse(gs.apiClient.isConnected());
        assertEquals("", gs.token);
    }
}
