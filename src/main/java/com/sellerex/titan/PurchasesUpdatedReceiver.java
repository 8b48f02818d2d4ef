/*
 * Reloads owned purchases each time the purchases-updated broadcast registered in
 * bindBillingService arrives, calling queryOwnedPurchases directly inside onReceive.
 */
package com.sellerex.titan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PurchasesUpdatedReceiver extends BroadcastReceiver {
    final GooglePlayBillingManager billingManager;

    PurchasesUpdatedReceiver(GooglePlayBillingManager gpbm) {
        super();
        billingManager = gpbm;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        billingManager.queryOwnedPurchases();
    }
}
