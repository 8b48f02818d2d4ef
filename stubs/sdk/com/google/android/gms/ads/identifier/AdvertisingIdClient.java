// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls.
// The advertising id lookup: with no Play services it throws, unless a test set `info`. A test holds
// the lookup back by holding the lock on this class.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdClient {

    public static volatile Info info;

    /**
     * Unlike Play services, this stub doesn't throw when called on the main thread.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        Info result = info;
        if (result == null) {
            throw new GooglePlayServicesNotAvailableException();
        }
        return result;
    }

    public static final class Info {

        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
