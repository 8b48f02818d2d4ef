/*
 * Game-thread step that passes the user's profile JSON and the access token text to
 * facebookLogged.
 */
package com.sellerex.titan;

final class LoggedInTask implements Runnable
{
    final MeRequestCallback callback;
    final String json;
    final String token;

    LoggedInTask(MeRequestCallback callback, String json, String token) {
        this.callback = callback;
        this.json = json;
        this.token = token;
    }

    public void run()
    {
        NativeFacebookManager.facebookLogged(json, token);
    }
}
