/*
 * Runs on the game thread and passes the friends response to facebookFriends as JSON text, sending
 * an empty string when the response has no JSON object.
 */
package com.sellerex.titan;

import com.facebook.GraphResponse;

import org.json.JSONObject;

final class FriendsTask implements Runnable
{
    final FriendsCallback callback;
    final GraphResponse response;

    FriendsTask(FriendsCallback callback, GraphResponse response) {
        this.callback = callback;
        this.response = response;
    }

    public void run() {
        JSONObject jsonObject = response.getJSONObject();
        String json = "";
        if (jsonObject != null)
            json = jsonObject.toString();
        NativeFacebookManager.facebookFriends(json);
    }
}
