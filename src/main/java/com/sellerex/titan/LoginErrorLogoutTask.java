/*
 * Game-thread step run after a login error; it logs the user out through facebookLogout.
 */
package com.sellerex.titan;

final class LoginErrorLogoutTask implements Runnable
{
    final LoginCallback callback;

    LoginErrorLogoutTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        NativeFacebookManager.facebookLogout();
    }
}
