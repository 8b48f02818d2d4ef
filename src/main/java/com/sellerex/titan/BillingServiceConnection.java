/*
 * Receives the bind and unbind callbacks for the billing service and copies the outcome into the
 * fields of the GooglePlayBillingManager it was built with. On each connect it posts a purchase
 * resync to the game thread.
 */
package com.sellerex.titan;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class BillingServiceConnection implements ServiceConnection {
    final GooglePlayBillingManager billingManager;

    BillingServiceConnection(GooglePlayBillingManager gpbm) {
        billingManager = gpbm;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        // connected is set even when Stub.a returns null, and billingAvailable then records
        // whether a usable service object exists.
        billingManager.billingService = IInAppBillingService.Stub.a(ibinder);
        billingManager.connected = true;

        if (billingManager.billingService == null) {
            billingManager.billingAvailable = false;
        } else {
            billingManager.billingAvailable = true;
        }

        // The sync is posted to the game thread rather than run here, and it is queued only after
        // the three fields above are set.
        GameApp app = GameApp.getInstance();
        ServiceConnectedTask serviceconnectedtask = new ServiceConnectedTask(this);
        app.runOnGameThread(serviceconnectedtask);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        // billingAvailable keeps its last value, but isReady still turns false because connected
        // is cleared.
        billingManager.billingService = null;
        billingManager.connected = false;
    }

}
