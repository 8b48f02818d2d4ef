/*
 * Runnable that forwards an auth-expired event to the shared Facebook manager, and does nothing if
 * none exists.
 */
package com.sellerex.titan;

final class FacebookAuthExpiredTask implements Runnable
{
    @Override
    public void run()
    {
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.facebookAuthExpired(NativeFacebookManager.instance);
        }
    }
}
