/*
 * Keeps a context and a push token and passes both to registerDeviceToken on a_2 when run, on
 * whichever thread runs it.
 */
package com.sellerex.titan;

import android.content.Context;

final class SetPushTokenTask implements Runnable {

    final Context context;
    final String token;

    SetPushTokenTask(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    public final void run()
    {
        com.helpshift.a_2.registerDeviceToken(context, token);
    }
}
