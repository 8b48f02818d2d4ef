/*
 * Passes the shared notification handler and a new Handler to dl.a, ignoring any exception. The
 * new Handler binds to the running thread's looper.
 */
package com.sellerex.titan;

import android.os.Handler;

final class SetNotificationListenerRunnable implements Runnable {

    public final void run()
    {
        try {
            com.helpshift.support.dl.a(HelpshiftTitan.handler, new Handler());
        } catch (Exception ignored) {
        }
    }
}
