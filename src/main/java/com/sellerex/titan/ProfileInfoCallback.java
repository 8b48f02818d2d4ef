/*
 * Turns a profile Graph reply into JSON text and posts it to the game thread through
 * ProfileInfoTask when the response reports no error. A reply without a JSON object posts an empty
 * string.
 */
package com.sellerex.titan;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public final class ProfileInfoCallback implements GraphRequest.Callback
{
	private final GameApp app;

	public ProfileInfoCallback(GameApp app)
	{
		this.app = app;
	}

	@Override
	public void onCompleted(GraphResponse response)
	{
		String json = "";
		if (response != null)
		{
			JSONObject obj = response.getJSONObject();
			if (obj != null)
				json = obj.toString();
		}
		FacebookRequestError error = response.getError();
		if (error == null)
			app.runOnGameThread(new ProfileInfoTask(this, json));
	}
}
