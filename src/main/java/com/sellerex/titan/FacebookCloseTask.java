/*
 * Runnable that closes the shared Facebook manager if one has been created.
 */
package com.sellerex.titan;

final class FacebookCloseTask implements Runnable
{
    @Override
    public void run()
    {
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.instance.close();
        }
    }
}
