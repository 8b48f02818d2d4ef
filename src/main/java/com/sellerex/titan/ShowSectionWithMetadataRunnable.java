/*
 * Sets the started flag, then passes the activity, section tag and metadata to dl.b. Any exception
 * is dropped, leaving the flag already set.
 */
package com.sellerex.titan;

import java.util.HashMap;

final class ShowSectionWithMetadataRunnable implements Runnable {

    final String sectionTag;
    final HashMap metadata;

    ShowSectionWithMetadataRunnable(String sectionTag, HashMap metadata) {
        this.sectionTag = sectionTag;
        this.metadata = metadata;
    }

    public final void run()
    {
        try {
            HelpshiftTitan.setStarted(true);
            com.helpshift.support.dl.b(GameApp.getInstance(), sectionTag, metadata);
        } catch (Exception ignored) {
        }
    }
}
