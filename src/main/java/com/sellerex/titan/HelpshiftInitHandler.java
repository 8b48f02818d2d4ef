/*
 * Copies the int stored under "value" in a message's Bundle into the shared notification count. A
 * Bundle lacking the key yields 0. An obj that is null or not a Bundle is dropped by the catch.
 */
package com.sellerex.titan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class HelpshiftInitHandler extends Handler {

    final HelpshiftInitRunnable owner;

    HelpshiftInitHandler(HelpshiftInitRunnable parent) {
        this.owner = parent;
    }

    public final void handleMessage( Message message ) {
        super.handleMessage( message );
        try {
            Bundle data = (Bundle) message.obj;
            HelpshiftTitan.notificationCount = data.getInt("value");
        } catch (Exception ignored) { }
    }
}
