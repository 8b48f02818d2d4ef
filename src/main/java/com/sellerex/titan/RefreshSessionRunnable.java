/*
 * Refreshes the support session, handing any exception to the debugger hook instead of throwing
 * it.
 */
package com.sellerex.titan;

final class RefreshSessionRunnable implements Runnable {

    public final void run()
    {
        try {
            HelpshiftTitan.refreshSession();
        } catch (Exception e) {
            GameApp.debuggerException(e);
        }
    }
}
