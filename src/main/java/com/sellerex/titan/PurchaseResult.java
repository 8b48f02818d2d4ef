/*
 * Carries the product id, response code and error message of a purchase attempt that was queued in
 * purchaseResults.
 */
package com.sellerex.titan;

public final class PurchaseResult {
    public String productId;
    public int responseCode;
    public String errorMessage;
    final PurchaseManager manager;

    public PurchaseResult(PurchaseManager purchasemanager) {
        manager = purchasemanager;
        productId = "";
        errorMessage = "";
    }
}
