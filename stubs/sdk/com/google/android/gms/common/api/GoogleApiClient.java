// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls.
// Connecting succeeds only for the account a test set in `account`; without one it fails with a
// resolution that opens the account picker. Callbacks run on the main thread.
package com.google.android.gms.common.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiClient implements Runnable {

    public interface Callbacks {
        void onConnected();

        void onConnectionFailed(ConnectionResult result);
    }

    public static volatile String account;

    private final Callbacks callbacks;
    private volatile String connectedAccount;

    public GoogleApiClient(android.content.Context context, Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        connectedAccount = account;
        if (connectedAccount != null) {
            callbacks.onConnected();
        } else {
            callbacks.onConnectionFailed(new ConnectionResult(new Intent("com.google.android.gms.SIGN_IN")));
        }
    }

    public boolean isConnected() {
        return connectedAccount != null;
    }

    public String getAccount() {
        return connectedAccount;
    }

    public void disconnect() {
        connectedAccount = null;
    }
}
