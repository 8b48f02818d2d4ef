/*
 * Passes the API key and domain name to a_2.a when run, discarding any exception so it does not
 * propagate to the running thread.
 */
package com.sellerex.titan;

import com.helpshift.a_2;

final class InstallRunnable implements Runnable {

    final String apiKey;
    final String domainName;

    InstallRunnable(String apiKey, String domainName) {
        this.apiKey = apiKey;
        this.domainName = domainName;
    }

    public final void run()
    {
        try {
            a_2.a(apiKey, domainName);
        } catch (Exception ignored) {
        }
    }
}
