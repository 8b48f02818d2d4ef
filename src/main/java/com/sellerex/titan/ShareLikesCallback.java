/*
 * First step of the link statistics chain. It reads share.share_count from a Graph reply, then
 * queries the user's likes of the stored object URL and passes the count on to LikesCheckCallback.
 * A reply without the expected fields, or any other failure, is reported and ends the chain.
 */
package com.sellerex.titan;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareLikesCallback implements GraphRequest.Callback
{
	final String objectUrl;

	public ShareLikesCallback(String objectUrl)
	{
		this.objectUrl = objectUrl;
	}

	public void onCompleted(GraphResponse response)
	{
		try
		{
			JSONObject jsonObject = response.getJSONObject();
			int shareCount = jsonObject.getJSONObject("share").getInt("share_count");
			Bundle params = new Bundle();
			params.putString("fields", "id");
			params.putString("object", objectUrl);
			GraphRequest.executeBatchAsync(new GraphRequest(AccessToken.getCurrentAccessToken(), "me/og.likes", params, HttpMethod.GET, new LikesCheckCallback(this, shareCount)));
		}
		catch (JSONException e)
		{
			GameApp.debuggerException(e);
		}
		catch (Exception e)
		{
			GameApp.debuggerException(e);
		}
	}
}
