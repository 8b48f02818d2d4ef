/*
 * Runnable that requests the signed-in user's profile fields from the Graph me endpoint. The reply
 * passes through JsonCallbackAdapter into MeRequestCallback, which posts the result to the game
 * thread.
 */
package com.sellerex.titan;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

public final class FacebookMeRequestTask implements Runnable
{
	final GameApp app;

	public FacebookMeRequestTask(GameApp app)
	{
		this.app = app;
	}

	@Override
	public void run()
	{
		try
		{
			GraphRequest.Callback callback = new JsonCallbackAdapter(new MeRequestCallback(this));
			Bundle parameters = new Bundle(1);
			parameters.putString("fields", "id,name,picture,first_name,last_name,installed");
			new GraphRequest(AccessToken.getCurrentAccessToken(), "me", parameters, null, callback).executeAsync();
		}
		catch (IllegalStateException e)
		{
			// A state error while building or starting the request is only reported, and no reply
			// follows.
			GameApp.debuggerException(e);
		}
	}
}
