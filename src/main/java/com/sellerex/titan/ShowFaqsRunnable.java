/*
 * Sets the started flag, then passes the activity and metadata map to dl.a. Any exception is
 * dropped, leaving the flag already set.
 */
package com.sellerex.titan;

import java.util.HashMap;

final class ShowFaqsRunnable implements Runnable {

    final HashMap metadata;

    ShowFaqsRunnable(HashMap metadata) {
        this.metadata = metadata;
    }

    public final void run()
    {
        try {
            HelpshiftTitan.setStarted(true);
            com.helpshift.support.dl.a(GameApp.getInstance(), metadata);
        } catch (Exception ignored) {
        }
    }
}
