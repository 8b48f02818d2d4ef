/*
 * Runnable that asks the shared Facebook manager, if present, to report a state update.
 */
package com.sellerex.titan;

final class FacebookStateUpdateTask implements Runnable
{
    @Override
    public void run()
    {
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.facebookStateUpdate(NativeFacebookManager.instance);
        }
    }
}
