// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls.
// A result that is ready: await() waits for it, setResultCallback hands it over on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public final class PendingResult implements Runnable {

    private final Result result;
    private ResultCallback callback;

    public PendingResult(Result result) {
        this.result = result;
    }

    /**
     * Unlike Play services, no main-thread check.
     */
    public Result await() {
        return result;
    }

    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
