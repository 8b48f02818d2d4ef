package com.sellerex.titan;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The advertising id lookup's results; the game waits on advertiserInfoReady before it starts.
 */
final class ApplicationUtil {

    /**
     * Stays empty until the lookup sets it, so reading it before advertiserInfoReady can give a
     * blank id.
     */
    static volatile String advertisingId = "";
    static volatile boolean adTrackingEnabled;
    static volatile AdvertisingIdClient.Info advertisingIdInfo;
    static final AtomicBoolean advertiserInfoReady = new AtomicBoolean(false);

    /**
     * Returns at once. Callers must wait for advertiserInfoReady before they trust the fields
     * above.
     */
    static void requestAdvertiserInfoOnNewThread() {
        new AdvertisingIdThread().start();
    }
}
