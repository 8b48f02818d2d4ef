// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
// A result that is ready: a() waits for it, a(callback) hands it over on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public final class PendingResult implements Runnable {

    private final r result;
    private s callback;

    public PendingResult(r result) {
        this.result = result;
    }

    public r a() {
        return result;
    }

    public void a(s callback) {
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        callback.a(result);
    }
}
