/*
 * Handles the two push intents by action: a registration result is stored in static fields and
 * flagged with registrationUpdated for the game thread to pick up, and a received message is shown
 * as a notification that reopens GameApp. Intents with any other action are ignored.
 */
package com.sellerex.titan;

import android.app.IntentService;
import android.content.Intent;

/**
 * Receives the push registration and push messages. The registration result waits here until the
 * game thread hands it to the engine.
 */
public class GCMIntentService extends IntentService {

    static volatile boolean registrationUpdated;
    private static int errorCode;
    private static String registrationId = "";
    private static String errorMessage = "";

    public GCMIntentService() {
        super("GCMIntentService");
    }

    static int getErrorCode() {
        return errorCode;
    }

    static String getID() {
        return registrationId;
    }

    static String getErrorMessage() {
        return errorMessage;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            String error = intent.getStringExtra("error");
            // Code 0 means success and carries the id with an empty message; code 1 carries the
            // error text and an empty id.
            errorCode = error == null ? 0 : 1;
            errorMessage = error == null ? "" : error;
            registrationId = error == null ? intent.getStringExtra("registration_id") : "";
            // The volatile flag is written last, so a thread that reads it as true also sees the
            // three fields set above.
            registrationUpdated = true;
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            String userId = intent.getStringExtra("userId");
            NotificationHelper.showNotification(this, intent.getStringExtra("message"), intent.getStringExtra("sound"),
                    userId == null ? "" : userId, GameApp.class);
        }
    }
}
