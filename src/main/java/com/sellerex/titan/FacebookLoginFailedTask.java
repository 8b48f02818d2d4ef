/*
 * Runnable that holds a failure message and reports it through facebookLoginFailed with the shared
 * manager, if one exists.
 */
package com.sellerex.titan;

final class FacebookLoginFailedTask implements Runnable
{
    final String value;

    FacebookLoginFailedTask(String value) {
        this.value = value;
    }

    public void run()
    {
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.facebookLoginFailed(NativeFacebookManager.instance, value);
        }
    }
}
