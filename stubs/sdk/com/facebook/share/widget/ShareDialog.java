// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
// It keeps what it was asked to show and ends as a test set in `nextOutcome` (a Sharer.Result,
// Outcome.CANCEL or an exception); by default with an error.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Outcome;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    public static volatile Object nextOutcome;
    public volatile ShareLinkContent shown;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, opens no dialog; posts the preset outcome.
     */
    public void show(ShareLinkContent content) {
        shown = content;
        Outcome.deliver(callback, nextOutcome);
    }
}
