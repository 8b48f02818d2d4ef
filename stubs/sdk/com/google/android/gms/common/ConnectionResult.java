// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public final class ConnectionResult {

    public static final int SIGN_IN_REQUIRED = 4;

    private final Intent resolution;

    public ConnectionResult(Intent resolution) {
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** Starts the account picker; its answer comes back to the activity's onActivityResult. */
    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(resolution, requestCode);
    }
}
