/*
 * Looks up the advertising id on a background-priority thread and publishes the result through
 * static fields of ApplicationUtil: the id string, whether ad tracking is allowed, and the raw
 * info object. After a success or any caught exception the thread raises advertiserInfoReady, so
 * other code can wait for that flag before reading the fields.
 */
package com.sellerex.titan;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

/**
 * Background lookup of the advertising id at background thread priority.
 */
final class AdvertisingIdThread extends Thread
{
    public void run()
    {
        // A lower priority keeps the blocking Play services lookup from competing with busier
        // threads.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try
        {
            // Defaults are written first, so a failed lookup leaves an empty id and tracking off.
            ApplicationUtil.advertisingId = "";
            ApplicationUtil.adTrackingEnabled = false;
            ApplicationUtil.advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(GameApp.getInstance());
            if (ApplicationUtil.advertisingIdInfo != null)
            {
                String adId = ApplicationUtil.advertisingIdInfo.getId();
                if (adId != null) {
                    ApplicationUtil.advertisingId = adId;
                }
                // Tracking is the inverse of the limit flag: a user who limits ad tracking gets
                // false.
                ApplicationUtil.adTrackingEnabled = !ApplicationUtil.advertisingIdInfo.isLimitAdTrackingEnabled();
            }
        }
        catch (IOException e)
        {
            ApplicationUtil.advertisingIdInfo = null;
        }
        catch (GooglePlayServicesNotAvailableException e)
        {
            ApplicationUtil.advertisingIdInfo = null;
        }
        catch (Exception e)
        {
            ApplicationUtil.advertisingIdInfo = null;
        }
        // Mark the lookup as finished, whether it succeeded or not
        ApplicationUtil.advertiserInfoReady.compareAndSet(false, true);
    }
}
