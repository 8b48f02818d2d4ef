// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls.
// A result with its status.
package com.google.android.gms.common.api;

public interface Result {

    Status getStatus();
}
