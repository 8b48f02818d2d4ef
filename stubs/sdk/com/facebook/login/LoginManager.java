// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
// A login ends as a test set in `nextOutcome` (a LoginResult, Outcome.CANCEL or an exception); by
// default it fails with an error.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Outcome;

import java.util.Collection;

public final class LoginManager {

    private static final LoginManager instance = new LoginManager();
    public static volatile Object nextOutcome;
    public volatile Collection<String> requestedPermissions;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, no login screen opens; the preset outcome is posted straight away.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = permissions;
        if (nextOutcome instanceof LoginResult) {
            AccessToken.setCurrentAccessToken(((LoginResult) nextOutcome).getAccessToken());
        }
        Outcome.deliver(callback, nextOutcome);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
