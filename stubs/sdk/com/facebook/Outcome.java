// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): hands the outcome a test set
// to a login or dialog callback on the main thread. No outcome set means an error.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public final class Outcome<T> implements Runnable {

    public static final Object CANCEL = new Object();

    private final FacebookCallback<T> callback;
    private final Object outcome;

    private Outcome(FacebookCallback<T> callback, Object outcome) {
        this.callback = callback;
        this.outcome = outcome;
    }

    public static <T> void deliver(FacebookCallback<T> callback, Object outcome) {
        new Handler(Looper.getMainLooper()).post(new Outcome<T>(callback, outcome));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (outcome == CANCEL) {
            callback.onCancel();
        } else if (outcome instanceof FacebookException) {
            callback.onError((FacebookException) outcome);
        } else if (outcome == null) {
            callback.onError(new FacebookException("Facebook is not reachable"));
        } else {
            callback.onSuccess((T) outcome);
        }
    }
}
