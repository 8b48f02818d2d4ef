/*
 * Holds one purchase read from the billing service's JSON, together with its signature and token.
 * isFresh is true when the purchase comes from an activity result and false when
 * queryOwnedPurchases reloads it.
 */
package com.sellerex.titan;

public final class OwnedPurchase {
    public boolean isFresh;
    public String purchaseJson;
    public String productId;
    public String orderId;
    public String signature;
    public String purchaseToken;
    final PurchaseManager manager;

    public OwnedPurchase(PurchaseManager purchasemanager) {
        manager = purchasemanager;
        purchaseJson = "";
        productId = "";
        orderId = "";
        signature = "";
        purchaseToken = "";
        isFresh = true;
    }
}
