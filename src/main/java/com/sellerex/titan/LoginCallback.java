/*
 * Handles the outcome of a Facebook login. Cancel and error each post a logout task to the game
 * thread. Success may ask for the read permissions again, then moves the manager to its pending
 * state, or to state 1 when none is pending.
 */
package com.sellerex.titan;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Iterator;
import java.util.Set;

final class LoginCallback implements FacebookCallback
{
    final NativeFacebookManager manager;
    final GameApp app;

    LoginCallback(NativeFacebookManager manager, GameApp app) {
        this.manager = manager;
        this.app = app;
    }

    @Override
    public void onCancel()
    {
        app.runOnGameThread(new LoginCancelLogoutTask(this));
    }

    @Override
    public void onError(FacebookException error)
    {
        app.runOnGameThread(new LoginErrorLogoutTask(this));
    }

    @Override
    public void onSuccess(Object loginResult)
    {
        LoginResult result = (LoginResult) loginResult;

        // Without an access token the permission check is skipped, but the state below still
        // changes.
        if (result.getAccessToken() != null)
        {
            Set<String> deniedList = result.getRecentlyDeniedPermissions();

            // Any read permission the user just denied triggers one more login request for the full
            // list.
            Iterator<String> p = manager.readPermissions.iterator();
            while (p.hasNext())
            {
                String perm = p.next();
                if (deniedList.contains(perm))
                {
                    LoginManager.getInstance().logInWithReadPermissions(app, manager.readPermissions);
                    break;
                }
            }
        }
        // The state is set even when a repeat login has just been started above. A pendingState of
        // 0 means no state is pending.
        if (manager.pendingState != 0) {
            manager.setState(manager.pendingState);
        } else {
            manager.setState(1);
        }
    }
}
