/*
 * Runnable that delivers a post-failure message to facebookPostFailed with the shared manager, if
 * one exists.
 */
package com.sellerex.titan;

final class FacebookPostFailedTask implements Runnable
{
    final String value;

    FacebookPostFailedTask(String value) {
        this.value = value;
    }

    @Override
    public void run()
    {
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.facebookPostFailed(NativeFacebookManager.instance, value);
        }
    }
}
