/*
 * Runs syncPurchases for the connection's manager, and BillingServiceConnection posts it to the
 * game thread on each connect.
 */
package com.sellerex.titan;

final class ServiceConnectedTask implements Runnable {
    final BillingServiceConnection connection;

    ServiceConnectedTask(BillingServiceConnection bsc) {
        connection = bsc;
    }

    @Override
    public void run() {
        connection.billingManager.syncPurchases();
    }

}
