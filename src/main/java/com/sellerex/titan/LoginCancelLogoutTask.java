/*
 * Game-thread step run after a cancelled login; it logs the user out through facebookLogout.
 */
package com.sellerex.titan;

final class LoginCancelLogoutTask implements Runnable
{
    final LoginCallback callback;

    LoginCancelLogoutTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        NativeFacebookManager.facebookLogout();
    }
}
