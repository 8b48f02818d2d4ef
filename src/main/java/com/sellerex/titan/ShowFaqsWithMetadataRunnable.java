/*
 * Sets the started flag, then passes the activity and metadata map to dl.b rather than dl.a. Any
 * exception is dropped, leaving the flag set.
 */
package com.sellerex.titan;

import java.util.HashMap;

final class ShowFaqsWithMetadataRunnable implements Runnable {

    final HashMap metadata;

    ShowFaqsWithMetadataRunnable(HashMap metadata) {
        this.metadata = metadata;
    }

    public final void run()
    {
        try {
            HelpshiftTitan.setStarted(true);
            com.helpshift.support.dl.b(GameApp.getInstance(), metadata);
        } catch (Exception ignored) {
        }
    }
}
