/*
 * Drives Play Games sign-in from engine requests: requestSignIn and requestSignOut post tasks to
 * the UI thread, signIn connects the client, and a successful connection starts GoogleSignInTask.
 * A failure that has a resolution in interactive mode starts the resolution activity, whose result
 * returns through GameApp to onActivityResult. Every outcome reaches the engine as a task queued
 * with runOnGameThread. A static signingIn flag keeps a second sign-in from starting while one is
 * in progress.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Play Games sign-in for the engine: connects the client, fetches the server auth token and tells
 * the engine how sign-in and sign-out ended.
 */
public final class GoogleServiceClient implements GoogleApiClient.Callbacks {

    static final int RESOLUTION_REQUEST = 9001;
    static boolean videoCaptureSupported;
    private static boolean signingIn;

    final GameApp app;
    final GoogleApiClient apiClient;
    String token = "";
    private boolean interactive;

    GoogleServiceClient(GameApp app) {
        this.app = app;
        this.apiClient = new GoogleApiClient(app, this);
    }

    static native void onSignIn();
    static native void onSignInFailed();
    static native void onSignOut();
    static native void onSignInCanceled();

    /**
     * The client argument is not used; the flag is shared by all instances.
     */
    static void setSigningIn(GoogleServiceClient client, boolean value) {
        signingIn = value;
    }

    /**
     * Engine entry; an interactive sign-in may show the account picker.
     */
    public final void requestSignIn(boolean interactive) {
        app.runOnUiThread(new SignInTask(this, this, interactive));
    }

    public final void requestSignOut() {
        app.runOnUiThread(new SignOutTask(this, this));
    }

    final void signIn(boolean interactive) {
        // Requests made while a sign-in is running are dropped, not queued.
        if (signingIn) {
            return;
        }
        setSigningIn(this, true);
        this.interactive = interactive;
        apiClient.connect();
    }

    final void signOut() {
        if (apiClient.isConnected()) {
            // With a live connection the sign-out result arrives in SignInResultCallback;
            // otherwise the engine is told at once on the game thread.
            com.google.android.gms.games.c.b(apiClient).setResultCallback(new SignInResultCallback(this));
        } else {
            app.runOnGameThread(new SignOutRunnable(this));
        }
    }

    final void handleResult() {
        apiClient.disconnect();
        token = "";
        app.runOnGameThread(new SignOutCompletedTask(this));
    }

    final void onSignedIn() {
        new VideoSupportTask(this).execute();
    }

    @Override
    public final void onConnected() {
        new GoogleSignInTask(this).execute();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        if (interactive && result.hasResolution()) {
            result.startResolutionForResult(app, RESOLUTION_REQUEST);
        } else {
            setSigningIn(this, false);
            app.runOnGameThread(new SignInFailedTask(this));
        }
    }

    final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RESOLUTION_REQUEST) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK retries the connection and leaves signingIn set, since the attempt is
            // still going on.
            apiClient.connect();
            return;
        }
        setSigningIn(this, false);
        if (resultCode == Activity.RESULT_CANCELED) {
            app.runOnGameThread(new SignInCanceledTask(this));
        } else {
            app.runOnGameThread(new SignInErrorTask(this));
        }
    }
}
