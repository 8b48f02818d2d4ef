/*
 * Holds the single Facebook session for the engine: the constructor stores itself in a static
 * field and registers the login, share and game request callbacks on one CallbackManager, which
 * receives activity results forwarded from GameApp. The engine's static entries use that instance
 * and post their work to the UI thread, Graph requests included, through execute. Every state
 * change goes through setState, which queues an update for the engine on the game thread and then
 * either fetches the profile or starts the SDK login.
 */
package com.sellerex.titan;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engine's Facebook session: login state, Graph requests and the share and request dialogs.
 * State 0 is logged out, 1 logged in, 2 logging in; the engine reads it on each state update.
 */
public final class NativeFacebookManager {

    /**
     * Set by the constructor during GameApp.onCreate; the static entries dereference it and fail
     * if they are called before then.
     */
    static NativeFacebookManager instance;

    final GameApp activity;
    /**
     * The read permissions requested on every login that state 2 starts.
     */
    final List<String> readPermissions = new ArrayList<String>(Arrays.asList("public_profile", "user_friends"));
    int state;
    int pendingState;
    String userId = "";
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final ShareDialog shareDialog;
    private final GameRequestDialog gameRequestDialog;
    private final ProfileChangeTracker profileTracker;

    NativeFacebookManager(GameApp activity) {
        instance = this;
        this.activity = activity;
        // Registered before any login can start, so the SDK's login result reaches LoginCallback
        // through callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback(this, activity));
        profileTracker = new ProfileChangeTracker(this);
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new PublishStoryCallback(this));
        gameRequestDialog = new GameRequestDialog(activity);
        gameRequestDialog.registerCallback(callbackManager, new RequestDialogCallback(this));
    }

    static native void facebookLogin(NativeFacebookManager manager);
    static native void facebookAuthExpired(NativeFacebookManager manager);
    static native void facebookStateUpdate(NativeFacebookManager manager);
    static native void facebookAuthFailed(NativeFacebookManager manager, String message);
    static native void facebookLoginFailed(NativeFacebookManager manager, String message);
    static native void facebookPostFailed(NativeFacebookManager manager, String message);
    static native void facebookFriends(String json);
    static native void facebookLogged(String json, String token);
    static native void facebookLogout();
    static native void facebookUserInfo(String json);
    static native void facebookLinkStatistics(boolean liked, int shareCount, String url);

    /**
     * Tells the engine the new state; state 1 fetches the user's profile, state 2 starts the login.
     */
    final void setState(int state) {
        this.state = state;
        // The engine is notified for every state, including 0.
        activity.runOnGameThread(new FacebookStateUpdateTask());
        if (state == 1) {
            activity.runOnUiThread(new FacebookMeRequestTask(activity));
        } else if (state == 2) {
            LoginManager.getInstance().logInWithReadPermissions(activity, readPermissions);
        }
    }

    final void close() {
        // The SDK session is ended first, then state 0 is reported.
        LoginManager.getInstance().logOut();
        setState(0);
    }

    final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login, share and game request results all pass through here to the callback registered
        // for each.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static void login() {
        instance.activity.runOnUiThread(new FacebookSetStateTask());
    }

    public static void logout() {
        instance.activity.runOnUiThread(new FacebookCloseTask());
    }

    public static void requestFriends() {
        // The token is read on the calling thread when the request is built; only the execution
        // moves to the UI thread.
        execute(GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), new FriendsCallback(instance.activity)));
    }

    public static void requestUserInfo(String userId) {
        execute(new GraphRequest(AccessToken.getCurrentAccessToken(), userId, null, HttpMethod.GET, new ProfileInfoCallback(instance.activity)));
    }

    /**
     * The share count comes first; ShareLikesCallback then asks whether the user likes the link.
     */
    public static void requestLinkStatistics(String url) {
        // The graph path is empty and the link goes in the id parameter, with only its share field
        // requested.
        Bundle params = new Bundle();
        params.putString("id", url);
        params.putString("fields", "share");
        execute(new GraphRequest(AccessToken.getCurrentAccessToken(), "", params, HttpMethod.GET, new ShareLikesCallback(url)));
    }

    public static void shareLink(String title, String description, String url, String imageUrl) {
        instance.activity.runOnUiThread(new ShareLinkTask(instance, title, description, url, imageUrl, instance.shareDialog));
    }

    public static void sendGameRequest(String message, String title, String data, String recipient) {
        instance.activity.runOnUiThread(new GameRequestTask(instance, message, title, data, recipient, instance.gameRequestDialog));
    }

    private static void execute(GraphRequest request) {
        // Every Graph request from the static entries passes through here and is executed from the
        // UI thread.
        instance.activity.runOnUiThread(new ExecuteGraphBatchTask(instance, request));
    }
}
