/*
 * Game-thread step that passes the profile JSON text, which may be empty, to facebookUserInfo.
 */
package com.sellerex.titan;

final class ProfileInfoTask implements Runnable
{
    final ProfileInfoCallback callback;
    final String json;

    ProfileInfoTask(ProfileInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    public void run()
    {
        NativeFacebookManager.facebookUserInfo(json);
    }
}
