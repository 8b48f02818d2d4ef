// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
// The advertising id lookup under its plain names; it answers as com.google.android.gms.ads.a.a does.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.ads.a.a;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.c;

import java.io.IOException;

public final class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        try {
            return new Info(a.a(context));
        } catch (c e) {
            throw new GooglePlayServicesNotAvailableException();
        }
    }

    public static final class Info {

        private final a.b info;

        Info(a.b info) {
            this.info = info;
        }

        public String getId() {
            return info.a();
        }

        public boolean isLimitAdTrackingEnabled() {
            return info.b();
        }
    }
}
