/*
 * Sends one consume call for an owned purchase on its own thread, passing its purchase token to
 * the billing service. consumePurchase has already removed the purchase from the owned list before
 * it starts this thread.
 */
package com.sellerex.titan;

import com.android.vending.billing.IInAppBillingService;

final class ConsumeThread extends Thread {
    final OwnedPurchase purchase;
    final GooglePlayBillingManager billingManager;

    ConsumeThread(GooglePlayBillingManager gpbm, OwnedPurchase ownedpurchase) {
        super();
        billingManager = gpbm;
        purchase = ownedpurchase;
    }

    @Override
    public void run() {
        // With no service, nothing is sent. Remote errors are only logged, and the purchase is not
        // put back in the owned list.
        if (billingManager.billingService != null)
            try {
                IInAppBillingService iinappbillingservice = billingManager.billingService;
                String packageName = billingManager.app.getPackageName();
                String token = purchase.purchaseToken;
                iinappbillingservice.b(3, packageName, token);
            } catch (Exception exception) {
                GameApp.debuggerException(exception);
            }
    }
}
