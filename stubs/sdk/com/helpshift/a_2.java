// Stand-in for the Helpshift support SDK (its support server cannot be had here): only the members this
// game calls, with the obfuscated letters the game uses.
// The core: installing the SDK and the user's details. It keeps what it was given.
package com.helpshift;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.helpshift.support.dl;

import java.util.Map;

public final class a_2 {

    public static volatile dl api;
    public static volatile Context context;
    public static volatile int installCount;
    public static volatile String apiKey;
    public static volatile Map config;
    public static volatile String name;
    public static volatile String email;
    public static volatile String language;
    public static volatile String deviceToken;

    /** Chooses the support API the core serves. */
    public static void a(dl supportApi) {
        api = supportApi;
    }

    public static void a(Application application, String key, String domainName, String appId, Map installConfig) {
        installCount++;
        context = application;
        apiKey = key;
        config = installConfig;
    }

    public static void a(String key, String domainName) {
        installCount++;
        apiKey = key;
    }

    public static void a(Activity activity, String key) {
        installCount++;
        context = activity;
        apiKey = key;
    }

    public static void setNameAndEmail(String userName, String userEmail) {
        name = userName;
        email = userEmail;
    }

    public static void setLanguage(String userLanguage) {
        language = userLanguage;
    }

    public static void registerDeviceToken(Context context, String token) {
        deviceToken = token;
    }
}
