/*
 * Receives the friends Graph result. When the request failed it logs the error message; otherwise
 * it passes the whole response to the game thread through FriendsTask.
 */
package com.sellerex.titan;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;

public final class FriendsCallback implements GraphRequest.GraphJSONArrayCallback
{
	private final GameApp app;

	public FriendsCallback(GameApp app)
	{
		this.app = app;
	}

	@Override
	public void onCompleted(JSONArray jsonArray, GraphResponse response)
	{
        FacebookRequestError error = response.getError();
        if (error != null)
        {
            // A failed request only produces this warning and never reaches the game thread.
            GameApp.debuggerWarning("NativeFacebookRequestFriendsCallback: " + error.getErrorMessage());
        }
        else
        {
            app.runOnGameThread(new FriendsTask(this, response));
        }
	}
}
