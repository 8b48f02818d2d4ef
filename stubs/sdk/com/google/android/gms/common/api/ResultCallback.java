// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls.
// A result callback.
package com.google.android.gms.common.api;

public interface ResultCallback {

    void onResult(Result result);
}
