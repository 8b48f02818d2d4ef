/*
 * Runnable that sets the shared manager's user id and then moves it to state 3, so the id is
 * already in place when the state changes.
 */
package com.sellerex.titan;

final class FacebookUserIdStateTask implements Runnable
{
    final String userId;

    FacebookUserIdStateTask(String userId) {
        this.userId = userId;
    }

    public void run()
    {
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.instance.userId = userId;
            NativeFacebookManager.instance.setState(3);
        }
    }
}
