/*
 * Base for a store-specific purchase manager: it keeps the shared lists in Vectors so that several
 * threads may touch them, and leaves the store calls abstract.
 */
package com.sellerex.titan;

import android.content.Intent;

import java.util.Vector;

/**
 * Purchase state the engine reads directly: its product ids, what is owned, refunded or launched,
 * the results of failed purchases and the status of the last product query.
 */
public abstract class PurchaseManager {

    final GameApp app;
    int pendingRequests;
    final Vector<PurchaseResult> purchaseResults = new Vector<PurchaseResult>();
    final Vector<OwnedPurchase> ownedPurchases = new Vector<OwnedPurchase>();
    final Vector<String> refundedProductIds = new Vector<String>();
    final Vector<String> launchedProductIds = new Vector<String>();
    final Vector<String> inventoryProductIds = new Vector<String>();
    int statusCode;
    String statusMessage = "";
    String statusDetail = "";

    PurchaseManager(GameApp app) {
        this.app = app;
    }

    final boolean isKnownProduct(String productId) {
        // A linear search by exact string match; a product not loaded into inventoryProductIds
        // counts as unknown.
        return inventoryProductIds.contains(productId);
    }

    final void removeOwnedAt(int index) {
        // Throws ArrayIndexOutOfBoundsException when the index is outside the list.
        ownedPurchases.remove(index);
    }

    public void dispose() {
        // Clears only the owned purchases and results; the product id lists and status fields keep
        // their values.
        ownedPurchases.clear();
        purchaseResults.clear();
    }

    public abstract void onActivityResult(int resultCode, Intent intent);

    public abstract String getProductDetails(String productId);

    protected abstract void resetPurchases();

    protected abstract void launchPurchase(String productId);

    protected abstract void consumePurchase(String orderId);

    protected abstract boolean isReady();

    protected abstract void setAccountId(String accountId);

    public abstract void onResume();
}
