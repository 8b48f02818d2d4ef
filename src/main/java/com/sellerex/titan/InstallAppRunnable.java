/*
 * Passes the app and API key to a_2.a when run, discarding any exception so it does not propagate
 * to the running thread.
 */
package com.sellerex.titan;

import com.helpshift.a_2;

final class InstallAppRunnable implements Runnable {

    final GameApp app;
    final String apiKey;

    InstallAppRunnable(GameApp app, String apiKey) {
        this.app = app;
        this.apiKey = apiKey;
    }

    public final void run()
    {
        try {
            a_2.a(this.app, this.apiKey);
        } catch (Exception ignored) {
        }
    }
}
