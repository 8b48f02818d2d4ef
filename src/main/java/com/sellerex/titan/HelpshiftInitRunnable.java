/*
 * Sets up the support SDK. It installs the handler that tracks the notification count, then builds
 * a config map with in-app notifications on. When the app has a drawable named ic_notification,
 * the map also gets that drawable's resource id as the icon. It then calls callInit, passes the
 * keys and config to a_2.a, registers the support listener, and refreshes the session. Any failure
 * after the handler is set goes to the debugger hook.
 */
package com.sellerex.titan;

import android.content.res.Resources;

import com.helpshift.a_2;

import java.util.HashMap;

final class HelpshiftInitRunnable implements Runnable {
    final String apiKey;
    final String domainName;
    final String appId;

    HelpshiftInitRunnable(String apiKey, String domainName, String appId) {
        this.apiKey = apiKey;
        this.domainName = domainName;
        this.appId = appId;
    }

    public final void run()
    {
        HelpshiftTitan.handler = new HelpshiftInitHandler(this);

        try {
            HashMap config = new HashMap();
            config.put("enableInAppNotification", true);

            try {
                int resId = GameApp.getInstance().getResources().getIdentifier("ic_notification", "drawable", GameApp.getInstance().getPackageName());

                // getIdentifier returns 0 when no such drawable exists, so the icon entry is left
                // out of the config.
                if (resId != 0)
                {
                    config.put("notificationIcon", resId);
                }
            } catch (Resources.NotFoundException ignored) {}

            HelpshiftTitan.callInit();

            a_2.a(GameApp.getInstance().getApplication(), apiKey, domainName, appId, config);
            com.helpshift.support.dl.a(new HelpshiftSupportListener(this));

            HelpshiftTitan.refreshSession();
        } catch (Exception e) {
            GameApp.debuggerException(e);
        }
    }
}
