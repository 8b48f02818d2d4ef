/*
 * Calls the static sign-out callback on GoogleServiceClient when run.
 */
package com.sellerex.titan;

final class SignOutRunnable implements Runnable {
    final GoogleServiceClient client;

    SignOutRunnable(GoogleServiceClient client) {
        this.client = client;
    }

    public final void run()
    {
        GoogleServiceClient.onSignOut();
    }
}
