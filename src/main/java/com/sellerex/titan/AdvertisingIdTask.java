package com.sellerex.titan;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MobileAppTracker;

import java.io.IOException;

/**
 * Fetches the advertising id and passes it, with the limit-tracking flag, to the tracker.
 */
class AdvertisingIdTask implements Runnable {
	
	final MobileAppTracker tracker;
	
	AdvertisingIdTask(MobileAppTracker tracker) {
		this.tracker = tracker;
	}
	
	@Override
	public final void run() {
		// This lookup blocks, so it must stay off the main thread.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		try {
			AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(GameApp.appContext);
			tracker.setGoogleAdvertisingId(info.getId(), info.isLimitAdTrackingEnabled());
		} catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
			// Advertising id is not available; nothing is reported
		}
	}

}
