package com.sellerex.titan;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The advertising id lookup's results; the game waits on advertiserInfoReady before it starts.
 */
final class ApplicationUtil {

    static volatile String advertisingId = "";
    static volatile boolean adTrackingEnabled;
    static volatile com.google.android.gms.ads.a.a.b advertisingIdInfo;
    static final AtomicBoolean advertiserInfoReady = new AtomicBoolean(false);

    static void requestAdvertiserInfoOnNewThread() {
        new AdvertisingIdThread().start();
    }
}
