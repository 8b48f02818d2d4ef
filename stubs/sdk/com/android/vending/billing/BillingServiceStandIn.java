// Stand-in for the Play billing service (a billing service, not rebuilt here). It answers unpaid: no
// purchases are owned, and its buy screen has no one to pay, so it comes back canceled. Only a test
// registers it (bindService), gives it an owned purchase, a buy answer or other response codes.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingServiceStandIn extends IInAppBillingService.Stub {

    public static final String BUY = "com.android.vending.billing.PURCHASE";

    private final Context context;
    private final ArrayList<String> ownedSkus = new ArrayList<String>();
    private final ArrayList<String> ownedData = new ArrayList<String>();
    private final ArrayList<String> ownedSignatures = new ArrayList<String>();
    public final List<List<String>> detailRequests = new CopyOnWriteArrayList<List<String>>();
    public final List<String> consumedTokens = new CopyOnWriteArrayList<String>();
    public volatile int buyResponseCode;
    public volatile int detailsResponseCode;

    public BillingServiceStandIn(Context context) {
        this.context = context;
    }

    public synchronized void addOwnedPurchase(String sku, String purchaseData, String signature) {
        ownedSkus.add(sku);
        ownedData.add(purchaseData);
        ownedSignatures.add(signature);
    }

    /**
     * Gives 0 for every type and API version, whereas the Play service can answer that a type or
     * version is unsupported.
     */
    @Override
    public int a(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", buyResponseCode);
        if (buyResponseCode == 0) {
            Intent buy = new Intent(BUY).putExtra("sku", sku).putExtra("developerPayload", developerPayload);
            response.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        }
        return response;
    }

    /**
     * Ignores type and continuationToken and returns all owned purchases in one answer with no
     * continuation token, whereas Play filters by type and can page its results.
     */
    @Override
    public synchronized Bundle a(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(ownedSkus));
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(ownedData));
        response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(ownedSignatures));
        return response;
    }

    /**
     * Each detail holds only productId and type, whereas Play also gives price, title and
     * description.
     */
    @Override
    public Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        detailRequests.add(skus);
        ArrayList<String> details = new ArrayList<String>();
        try {
            for (String sku : skus) {
                details.add(new JSONObject().put("productId", sku).put("type", type).toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", detailsResponseCode);
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    @Override
    public synchronized int b(int apiVersion, String packageName, String purchaseToken) {
        consumedTokens.add(purchaseToken);
        for (int i = 0; i < ownedData.size(); i++) {
            if (ownedData.get(i).contains(purchaseToken)) {
                ownedSkus.remove(i);
                ownedData.remove(i);
                ownedSignatures.remove(i);
                return 0;
            }
        }
        return 8;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        return a(apiVersion, packageName, sku, type, developerPayload);
    }
}
