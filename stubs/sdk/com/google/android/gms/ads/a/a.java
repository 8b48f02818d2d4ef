// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
// The advertising id lookup: with no Play services it throws, unless a test set `info`. A test holds
// the lookup back by holding the lock on this class.
package com.google.android.gms.ads.a;

import android.content.Context;

import com.google.android.gms.common.c;

import java.io.IOException;

public final class a {

    public static volatile b info;

    public static synchronized b a(Context context) throws IOException, c {
        b result = info;
        if (result == null) {
            throw new c();
        }
        return result;
    }

    /** The id, a(), and whether the user limits ad tracking, b(). */
    public static final class b {

        private final String id;
        private final boolean limitAdTracking;

        public b(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String a() {
            return id;
        }

        public boolean b() {
            return limitAdTracking;
        }
    }
}
