/*
 * Sets the started flag, then passes the activity, section tag and metadata to dl.a. Exceptions
 * are dropped, and the flag stays set even if that call fails.
 */
package com.sellerex.titan;

import java.util.HashMap;

final class ShowConversationRunnable implements Runnable {

    final String sectionTag;
    final HashMap metadata;

    ShowConversationRunnable(String sectionTag,HashMap metadata) {
        this.sectionTag = sectionTag;
        this.metadata = metadata;
    }

    public final void run()
    {
        try {
            HelpshiftTitan.setStarted(true);
            com.helpshift.support.dl.a(GameApp.getInstance(), sectionTag, metadata);
        } catch (Exception ignored) {
        }
    }
}
