/*
 * Runs one product details query on its own thread, parses each DETAILS_LIST entry as JSON into
 * the shared array, then sets the billing manager's fields. On failure the pending consumes are
 * cleared, failCount rises, the error name goes into both errorMessage and statusMessage, and the
 * code into statusCode. On success it goes on to consumeItems when consumes are pending, or else
 * stores the array as statusDetail with status 0.
 */
package com.sellerex.titan;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the billing service for the details of one batch of products, then hands on the next batch;
 * after the last one the collected details become the status detail.
 */
final class ItemDetailsThread extends Thread {

    final GooglePlayBillingManager billingManager;
    final Bundle itemIds;
    final JSONArray details;

    ItemDetailsThread(GooglePlayBillingManager billingManager, Bundle itemIds, JSONArray details) {
        this.billingManager = billingManager;
        this.itemIds = itemIds;
        this.details = details;
    }

    @Override
    public void run() {
        int responseCode;
        try {
            Bundle response = billingManager.billingService.a(3, billingManager.app.getPackageName(), "inapp", itemIds);
            responseCode = GooglePlayBillingManager.parseResponseCode(response, "RESPONSE_CODE");
            if (responseCode == 0) {
                ArrayList<String> detailsList = response.getStringArrayList("DETAILS_LIST");
                if (detailsList != null) {
                    for (String item : detailsList) {
                        details.put(new JSONObject(item));
                    }
                }
            }
        } catch (Exception e) {
            GameApp.debuggerException(e);
            // Any exception, including malformed JSON in a single entry, becomes code -1 and takes
            // the error path below.
            responseCode = -1;
        }
        if (responseCode != 0) {
            billingManager.pendingConsumeItems.clear();
            billingManager.failCount++;
            billingManager.errorMessage = GooglePlayBillingManager.billingErrorName(responseCode);
            billingManager.statusMessage = billingManager.errorMessage;
            billingManager.statusCode = responseCode;
        } else if (!billingManager.pendingConsumeItems.isEmpty()) {
            billingManager.consumeItems(details);
        } else {
            billingManager.statusDetail = details.toString();
            billingManager.statusCode = 0;
        }
    }
}
