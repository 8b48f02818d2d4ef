// Stand-in for the MobileAppTracker install-tracking SDK (an ad service, not rebuilt here): it keeps
// what it was given.
package com.mobileapptracker;

import android.content.Context;

public final class MobileAppTracker {

    private static volatile MobileAppTracker instance;
    public final String advertiserId;
    public final String conversionKey;
    public volatile String googleAdvertisingId;
    public volatile boolean limitAdTracking;

    private MobileAppTracker(String advertiserId, String conversionKey) {
        this.advertiserId = advertiserId;
        this.conversionKey = conversionKey;
    }

    public static MobileAppTracker init(Context context, String advertiserId, String conversionKey) {
        instance = new MobileAppTracker(advertiserId, conversionKey);
        return instance;
    }

    public static MobileAppTracker getInstance() {
        return instance;
    }

    /**
     * The real tracker adds these to the measurement requests it sends; this stub sends nothing
     * with them.
     */
    public void setGoogleAdvertisingId(String id, boolean isLimitAdTrackingEnabled) {
        googleAdvertisingId = id;
        limitAdTracking = isLimitAdTrackingEnabled;
    }
}
