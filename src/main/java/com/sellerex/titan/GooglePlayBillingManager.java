/*
 * Manages in-app purchases through a bound billing service, and shares its package-visible fields
 * with the connection callback, the broadcast receiver and the worker threads it starts. The
 * constructor binds the service. On connect, syncPurchases queues item ids for ItemDetailsThread,
 * reloads owned purchases and launches any purchase requested while no service was present. A
 * launch raises pendingRequests and hands off to BuyIntentThread, and the matching decrement
 * happens in that thread on failure or in onActivityResult. onActivityResult turns the returned
 * data into an owned purchase, an entry in refundedProductIds or a queued PurchaseResult.
 * Consuming removes an owned purchase by order id and passes it to ConsumeThread.
 */
package com.sellerex.titan;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePlayBillingManager extends PurchaseManager {
    /**
     * Set from the bind result and again on each connect, from whether the service object is
     * non-null, and isReady requires it.
     */
    boolean billingAvailable;
    /**
     * Holds the result of bindService, and resetPurchases uses it to choose status code -100 when
     * false or -101 when true.
     */
    private boolean bound;
    /**
     * Starts true in bindBillingService. A code-0 owned-purchase query sets it true and a code-3
     * answer sets it false, and onResume resyncs only while it is false.
     */
    boolean inventoryLoaded;
    /**
     * Product ids waiting to be sent for details, which consumeItems drains from the front in
     * batches of up to 20.
     */
    final Vector pendingConsumeItems;
    String errorMessage;
    int failCount;
    /**
     * Product id of the last launched purchase. onActivityResult uses it as a fallback id and
     * clears it only on a result code of 0.
     */
    private String pendingProductId;
    /**
     * A product requested while billingService was null, which syncPurchases launches after
     * connect and then empties.
     */
    private String deferredProductId;
    String developerPayload;
    /**
     * When this is empty or null, getBuyIntent skips its account-aware request and returns null.
     */
    private String accountId;
    IInAppBillingService billingService;
    /**
     * Set true by onServiceConnected and false by onServiceDisconnected.
     */
    boolean connected;
    private final BroadcastReceiver purchasesReceiver = new PurchasesUpdatedReceiver(this);
    private final ServiceConnection serviceConnection = new BillingServiceConnection(this);

    /**
     * The string fields start as empty strings rather than null, because syncPurchases and
     * onActivityResult call isEmpty on deferredProductId and pendingProductId.
     */
    public GooglePlayBillingManager(GameApp gameApp, String developerPayload) {
        super(gameApp);
        pendingConsumeItems = new Vector();
        errorMessage = "";
        failCount = 0;
        pendingProductId = "";
        deferredProductId = "";
        accountId = "";
        this.developerPayload = developerPayload;
        bindBillingService();
    }

    /**
     * Returns the value under key as an int when it is an Integer or a Long, a Long being narrowed
     * with intValue, and -1 for a missing key or any other type. A null bundle throws, which
     * BuyIntentThread and getProductDetails catch.
     */
    static int parseResponseCode(Bundle bundle, String key) {
        Object obj = bundle.get(key);
        return !(obj instanceof Integer) ? !(obj instanceof Long) ? -1 : ((Long) obj).intValue() : ((Integer) obj).intValue();
    }

    // Hands the next batch of at most 20 item ids to a worker thread.
    void consumeItems(JSONArray jsonarray) {
        // Example: with 45 ids queued, this call removes 20 and leaves 25. Each removal takes
        // index 0, so ids leave in the order they were queued.
        int i = Math.min(pendingConsumeItems.size(), 20);
        ArrayList<String> itemIds = new ArrayList<String>(i);
        for (int j = 0; j < i; j++) {
            String itemId = (String) pendingConsumeItems.remove(0);
            itemIds.add(itemId);
        }

        // An empty queue starts no thread, and the JSONArray passed in is left untouched.
        if (itemIds.isEmpty()) {
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", itemIds);
            ItemDetailsThread detailsThread = new ItemDetailsThread(this, bundle, jsonarray);
            detailsThread.start();
            return;
        }
    }

    /**
     * Maps a billing response code to its name for error messages. Codes without a case, such as 2
     * or -1, give 'Unknown billing error ' followed by the number.
     */
    static String billingErrorName(int i) {
        String message = null;

        switch (i) {
            default:
                message = "Unknown billing error " + i;
                break;

            case 0:
                message = "BILLING_RESPONSE_RESULT_OK";
                break;

            case 1:
                message = "BILLING_RESPONSE_RESULT_USER_CANCELED";
                break;

            case 3:
                message = "BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE";
                break;

            case 4:
                message = "BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE";
                break;

            case 5:
                message = "BILLING_RESPONSE_RESULT_DEVELOPER_ERROR";
                break;

            case 6:
                message = "BILLING_RESPONSE_RESULT_ERROR";
                break;

            case 7:
                message = "BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED";
                break;

            case 8:
                message = "BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED";
                break;
        }

        return message;
    }

    /**
     * Returns null when no account id is set, when the first service call answers with a nonzero
     * code, or when either call throws. BuyIntentThread then makes its own request instead.
     */
    final Bundle getBuyIntent(String productId) {
        Bundle result = null;
        // The null check stops a null id passed to setAccountId from throwing on isEmpty.
        if (accountId != null && !accountId.isEmpty()) {
            try {
                String packageName = app.getPackageName();
                int supportCode = billingService.a(6, packageName, "inapp");
                Bundle bundle = null;
                // Only a 0 answer leads to the second call, which carries the account id in an
                // extra Bundle.
                if (supportCode == 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("accountId", accountId);
                    bundle = billingService.a(6, packageName, productId, "inapp", developerPayload,
                            bundle1);
                }
                result = bundle;
            } catch (Exception exception) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Runs on connect through ServiceConnectedTask, and from onResume. Each step is skipped while
     * billingService is null.
     */
    final void syncPurchases() {
        if (billingService != null)
            resetPurchases();
        if (billingService != null)
            queryOwnedPurchases();
        if (!deferredProductId.isEmpty()) {
            if (billingService != null)
                launchPurchase(deferredProductId);
            // The deferred id is cleared whether or not it was launched.
            deferredProductId = "";
        }
    }

    /**
     * Reloads owned purchases from the service. A returned item becomes an OwnedPurchase marked
     * not fresh only if isKnownProduct accepts its id, its JSON productId equals the item id, and
     * its signature and token are non-empty. Entries are appended, and this method clears neither
     * ownedPurchases nor refundedProductIds.
     */
    final void queryOwnedPurchases() {

        IInAppBillingService iinappbillingservice = billingService;

        try {
            if (iinappbillingservice != null) {
                Bundle bundle = billingService.a(3, app.getPackageName(), "inapp", (String) null);
                if (bundle != null) {
                    int responseCode = parseResponseCode(bundle, "RESPONSE_CODE");
                    if (responseCode == 0) {
                        // inventoryLoaded turns true on any code-0 answer, even if the lists below
                        // turn out to be missing.
                        inventoryLoaded = true;
                        ArrayList itemList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList dataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        // The loop, bounded by itemList's size, reads index i from all three lists
                        // together.
                        if (itemList != null && dataList != null && signatureList != null) {
                            for (int i = 0; i < itemList.size(); i++) {
                                String itemId = (String) itemList.get(i);
                                if (isKnownProduct(itemId)) {
                                    String purchaseJson = (String) dataList.get(i);
                                    String signature = (String) signatureList.get(i);

                                    try {
                                        JSONObject jsonobject = new JSONObject(purchaseJson);
                                        String productId = jsonobject.getString("productId");
                                        String orderId;
                                        String purchaseToken;
                                        int purchaseState;
                                        // A purchase whose JSON names a different product than its
                                        // list entry, or that has no signature, is skipped without
                                        // logging.
                                        if (itemId.equals(productId) && signature != null && !signature.isEmpty()) {
                                            orderId = jsonobject.optString("orderId", "");
                                            purchaseToken = jsonobject.getString("purchaseToken");
                                            purchaseState = jsonobject.getInt("purchaseState");
                                            // getString throws on a missing key, which the
                                            // JSONException handler logs. This check also drops
                                            // empty values.
                                            if (productId == null || productId.isEmpty() || purchaseToken == null || purchaseToken.isEmpty()) {
                                                continue;
                                            }
                                            OwnedPurchase ownedpurchase = new OwnedPurchase(this);
                                            ownedpurchase.orderId = orderId;
                                            ownedpurchase.productId = productId;
                                            ownedpurchase.purchaseJson = purchaseJson;
                                            ownedpurchase.signature = signature;
                                            ownedpurchase.purchaseToken = purchaseToken;
                                            ownedpurchase.isFresh = false;
                                            // A purchaseState of 0 goes to ownedPurchases, 1 puts
                                            // the product id in refundedProductIds, and any other
                                            // state adds nothing.
                                            if (purchaseState == 0) {
                                                String productId1 = ownedpurchase.productId;
                                                String purchaseJson1 = ownedpurchase.purchaseJson;
                                                ownedPurchases.add(ownedpurchase);
                                            } else if (purchaseState == 1) {
                                                String productId2 = ownedpurchase.productId;
                                                String purchaseJson2 = ownedpurchase.purchaseJson;
                                                refundedProductIds.add(productId);
                                            } else {
                                                String productId3 = ownedpurchase.productId;
                                                String purchaseJson3 = ownedpurchase.purchaseJson;
                                            }
                                        }
                                    } catch (JSONException jsonexception) {
                                        GameApp.debuggerException(jsonexception);
                                    }
                                }
                            }
                        }
                    } else if (responseCode == 3) {
                        inventoryLoaded = false;
                    } else {
                        String errorMessage = billingErrorName(responseCode);
                    }
                }
            }
        } catch (Exception exception) {
            GameApp.debuggerException(exception);
        }
    }

    @Override
    public final void dispose() {
        // Releases the service connection and the receiver set up in bindBillingService before the
        // base class disposes.
        app.unbindService(serviceConnection);
        app.unregisterReceiver(purchasesReceiver);
        super.dispose();
    }


    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        PurchaseResult purchaseresult = new PurchaseResult(this);
        purchaseresult.responseCode = resultCode;
        // pendingProductId is only a fallback, and a productId from the returned JSON replaces it.
        purchaseresult.productId = pendingProductId;
        boolean purchased = false;
        boolean canceled = false;
        String canceledProductId = "";
        if (resultCode == -1) {
            OwnedPurchase ownedpurchase;
            String purchaseJson = intent.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = intent.getStringExtra("INAPP_DATA_SIGNATURE");
            // Missing data or a missing signature leaves purchased false, so a PurchaseResult with
            // the raw result code and an empty error message is queued.
            if (purchaseJson == null || signature == null) {
                purchased = false;
            } else {
                try {
                    JSONObject jsonobject = new JSONObject(purchaseJson);
                    String productId = jsonobject.getString("productId");
                    if (productId != null)
                        purchaseresult.productId = productId;
                    String orderId;
                    String purchaseToken;
                    int purchaseState;
                    if (signature != null && !signature.isEmpty()) {
                        orderId = jsonobject.optString("orderId", "");
                        purchaseToken = jsonobject.getString("purchaseToken");
                        purchaseState = jsonobject.getInt("purchaseState");
                        if (productId == null || productId.isEmpty() || purchaseToken == null || purchaseToken.isEmpty()) {
                            purchased = false;
                        } else {
                            ownedpurchase = new OwnedPurchase(this);
                            ownedpurchase.orderId = orderId;
                            ownedpurchase.productId = productId;
                            ownedpurchase.purchaseJson = purchaseJson;
                            ownedpurchase.signature = signature;
                            ownedpurchase.purchaseToken = purchaseToken;
                            ownedpurchase.isFresh = true;
                            // An unknown product is added nowhere as a purchase, but purchased
                            // stays false, so it still gets a queued PurchaseResult.
                            if (isKnownProduct(productId)) {
                                if (purchaseState == 0) {
                                    ownedPurchases.add(ownedpurchase);
                                    purchased = true;
                                } else if (purchaseState == 1) {
                                    purchased = false;
                                    canceled = true;
                                    canceledProductId = productId;
                                } else {
                                    // Any purchaseState other than 0 or 1 is reported with the
                                    // error message 'refunded'.
                                    purchaseresult.errorMessage = "refunded";
                                    purchased = false;
                                }
                            } else {
                                purchased = false;
                            }
                        }
                    } else {
                        purchased = false;
                    }
                } catch (Exception exception) {
                    purchaseresult.errorMessage = exception.getMessage();
                    GameApp.debuggerException(exception);
                    purchased = false;
                }
            }
        } else if (resultCode == 0 && !pendingProductId.isEmpty()) {
            canceled = true;

            String pending = pendingProductId;
            pendingProductId = "";
            canceledProductId = pending;
        }
        if (canceled) {
            refundedProductIds.add(canceledProductId);
        } else if (!purchased) {
            purchaseResults.add(purchaseresult);
        }


        // The same lock and zero clamp as in BuyIntentThread, so whichever path ends the request,
        // the decrement pairs with the increment in launchPurchase.
        synchronized (this) {
            int j = Math.max(pendingRequests - 1, 0);
            pendingRequests = j;
        }
    }

    @Override
    public final String getProductDetails(String productId) {
        String details = "";
        String details1 = "";

        if (billingService == null) {
            details = details1;
        } else {
            ArrayList<String> arraylist = new ArrayList<String>(1);
            arraylist.add(productId);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", arraylist);
            try {
                Bundle response = billingService.a(3, app.getPackageName(), "inapp", bundle);
                int responseCode = parseResponseCode(response, "RESPONSE_CODE");
                details = details1;
                if (responseCode == 0) {
                    ArrayList<String> detailsList = response.getStringArrayList("DETAILS_LIST");
                    details =
                            details1;
                    if (detailsList != null) {
                        details =
                                details1;
                        if (!detailsList.isEmpty())
                            details = (String) detailsList.get(0);
                    }
                }
            } catch (Exception exception) {
                GameApp.debuggerException(exception);
                details = details1;
            }

        }
        return details;
    }


    @Override
    protected final void resetPurchases() {
        errorMessage = "";
        failCount = 0;
        if (billingService == null) {
            statusDetail = "";
            statusMessage = "No Billing service available";
            if (!bound)
                statusCode = -100;
            else
                statusCode = -101;
        } else {
            if (pendingConsumeItems.isEmpty()) {
                pendingConsumeItems.addAll(inventoryProductIds);
            }
            JSONArray jsonarray = new JSONArray();
            consumeItems(jsonarray);
        }
    }


    @Override
    protected final void launchPurchase(String productId) {
        // With no service, the id is kept for syncPurchases and pendingRequests is not raised. A
        // second call before connect replaces the first id.
        if (billingService == null) {
            deferredProductId = productId;
        } else {
            pendingProductId = productId;
            // The count is raised under the manager's lock before the thread starts, so
            // BuyIntentThread or onActivityResult can lower it at any point afterwards.
            synchronized (this) {
                int i = pendingRequests + 1;
                pendingRequests = i;
            }
            new BuyIntentThread(this, productId).start();
        }
    }

    @Override
    protected final void consumePurchase(String orderId) {
        // Finds the first owned purchase with this order id, calls removeOwnedAt with its index
        // and consumes it on a ConsumeThread. An order id that matches nothing does nothing.
        for (int i = 0; i < ownedPurchases.size(); i++) {
            OwnedPurchase ownedpurchase = (OwnedPurchase) ownedPurchases.get(i);
            if (orderId.equals(ownedpurchase.orderId)) {
                removeOwnedAt(i);

                ConsumeThread consumethread = new ConsumeThread(this, ownedpurchase);
                consumethread.start();
                return;
            }
        }
    }

    @Override
    protected final boolean isReady() {
        // All three flags must hold. Within these classes, connected becomes true only in
        // onServiceConnected.
        return billingAvailable && inventoryLoaded && connected;
    }

    @Override
    protected final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public final void onResume() {
        // Retries the sync only after a query has cleared inventoryLoaded with code 3, and only
        // while the service is still connected.
        if (!inventoryLoaded && connected && billingService != null)
            syncPurchases();
    }


    public final void bindBillingService() {
        // inventoryLoaded and billingAvailable start as true. billingAvailable is then replaced by
        // the bind result, and replaced again on each connect.
        connected = false;
        inventoryLoaded = true;
        billingAvailable = true;

        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // bound holds the boolean that bindService returns, which isBound exposes and
        // resetPurchases reads.
        bound = app.bindService(intent, serviceConnection, 1);
        billingAvailable = bound;
        IntentFilter intentfilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // The receiver is registered whether or not the bind succeeded, and dispose unregisters
        // it.
        app.registerReceiver(purchasesReceiver, intentfilter);
        boolean boundNow = bound;
    }

    public final boolean isBound() {
        return bound;
    }

    public final boolean isInventoryLoaded() {
        return inventoryLoaded;
    }

}
