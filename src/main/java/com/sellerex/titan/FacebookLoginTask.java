/*
 * Runnable that calls facebookLogin with the shared Facebook manager when one exists.
 */
package com.sellerex.titan;

final class FacebookLoginTask implements Runnable
{
    @Override
    public void run()
    {
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.facebookLogin(NativeFacebookManager.instance);
        }
    }
}
