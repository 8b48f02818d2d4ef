/*
 * Runs one purchase request on its own thread. It fetches a buy bundle for a product, and when the
 * response code is 0 and the bundle holds a BUY_INTENT, it starts that intent sender on the app,
 * expecting an activity result. Every other outcome becomes a PurchaseResult queued on the
 * manager, and the pendingRequests count that launchPurchase raised is lowered again here. When
 * the intent does start, the count stays raised until GooglePlayBillingManager.onActivityResult
 * lowers it.
 */
package com.sellerex.titan;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

final class BuyIntentThread extends Thread {
    final String productId;
    final GooglePlayBillingManager billingManager;
    BuyIntentThread(GooglePlayBillingManager gpbm, String productId)
    {
        super();
        billingManager = gpbm;
        this.productId = productId;
    }

    @Override
    public void run()
    {
        boolean intentStarted = false;
        PurchaseResult purchaseresult = new PurchaseResult(billingManager);
        purchaseresult.productId = productId;
        try {
            Bundle bundle;
            // getBuyIntent returns null unless an account id is set and its own service calls
            // return a bundle, so this fallback asks the service with the plain arguments and the
            // developer payload.
            bundle = billingManager.getBuyIntent(productId);
            if (bundle == null) {
                IInAppBillingService iinappbillingservice = billingManager.billingService;
                String packageName = billingManager.app.getPackageName();
                String sku = productId;
                String payload = billingManager.developerPayload;
                bundle = iinappbillingservice.a(3, packageName, sku, "inapp", payload);
            }

            // parseResponseCode returns -1 for a missing or non-numeric value, which leads to the
            // else branch with the message 'Unknown billing error -1'.
            int responseCode = GooglePlayBillingManager.parseResponseCode(bundle, "RESPONSE_CODE");
            purchaseresult.responseCode = responseCode;
            if (responseCode == 0) {
                PendingIntent pendingintent = (PendingIntent)bundle.getParcelable("BUY_INTENT");
                // With code 0 but no BUY_INTENT, intentStarted stays false, so a result with code
                // 0 and an empty message is queued below.
                if (pendingintent != null) {
                    try {
                        IntentSender intentsender = pendingintent.getIntentSender();
                        billingManager.app.startIntentSenderForResult(intentsender, 10000004, new Intent(), 0, 0, 0);
                        // The id is recorded only after the send succeeds, so launchedProductIds
                        // gains only products whose intent was actually started.
                        billingManager.launchedProductIds.add(productId);
                        intentStarted = true;
                    } catch (IntentSender.SendIntentException e) {
                        purchaseresult.errorMessage = e.getMessage();
                        GameApp.debuggerException(e);
                        intentStarted = false;
                    }
                }
            } else {
                purchaseresult.errorMessage = GooglePlayBillingManager.billingErrorName(responseCode);
                intentStarted = false;
            }

        } catch (Exception exception) {
            purchaseresult.errorMessage = exception.getMessage();
            GameApp.debuggerException(exception);
        }

        // Only a request that never reached the purchase screen is settled here.
        if(!intentStarted)
        {
            String error = purchaseresult.errorMessage;
            String resultProductId = purchaseresult.productId;
            synchronized(billingManager)
            {
                // The count is clamped at zero and changed under the manager's lock, the same lock
                // that launchPurchase and onActivityResult take.
                int i = Math.max(billingManager.pendingRequests - 1, 0);
                billingManager.pendingRequests = i;
            }
            billingManager.purchaseResults.add(purchaseresult);
        }
    }
}
