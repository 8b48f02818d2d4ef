// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
// It keeps what it was asked to show and ends as a test set in `nextOutcome` (a Result,
// Outcome.CANCEL or an exception); by default with an error.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Outcome;
import com.facebook.share.model.GameRequestContent;

public final class GameRequestDialog {

    public static volatile Object nextOutcome;
    public volatile GameRequestContent shown;
    private FacebookCallback<Result> callback;

    public GameRequestDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, no dialog opens; the preset outcome is posted.
     */
    public void show(GameRequestContent content) {
        shown = content;
        Outcome.deliver(callback, nextOutcome);
    }

    public static final class Result {

        private final String requestId;

        public Result(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }
    }
}
