/*
 * Serialises the Graph me reply, pairs it with the current access token and posts both to the game
 * thread through LoggedInTask. A null JSON object posts nothing.
 */
package com.sellerex.titan;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

final class MeRequestCallback implements GraphRequest.GraphJSONObjectCallback
{
    final FacebookMeRequestTask task;

    MeRequestCallback(FacebookMeRequestTask task) {
        this.task = task;
    }

    public void onCompleted(JSONObject jsonObject, GraphResponse response)
    {
        if (jsonObject != null)
        {
            String json = jsonObject.toString();
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // A missing token object and a null token string both become an empty string.
            String token = accessToken == null ? "" : accessToken.getToken();
            if (token == null) {
                token = "";
            }
            task.app.runOnGameThread(new LoggedInTask(this, json, token));
        }
    }
}
