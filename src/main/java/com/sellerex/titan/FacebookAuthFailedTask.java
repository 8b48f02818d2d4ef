/*
 * Runnable that holds a failure message and passes it to facebookAuthFailed with the shared
 * manager, if one exists, when run.
 */
package com.sellerex.titan;

final class FacebookAuthFailedTask implements Runnable
{
    final String value;

    FacebookAuthFailedTask(String value) {
        this.value = value;
    }

    public void run()
    {
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.facebookAuthFailed(NativeFacebookManager.instance, value);
        }
    }
}
