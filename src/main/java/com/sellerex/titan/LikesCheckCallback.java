/*
 * Second step of the link statistics chain. It reads the likes query reply, decides whether the
 * user has liked the object, and posts that flag with the carried share count to the game thread
 * through LinkStatisticsTask. Parse errors are reported, and then nothing is posted.
 */
package com.sellerex.titan;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class LikesCheckCallback implements GraphRequest.Callback
{
    final ShareLikesCallback parent;
    final int shareCount;

    LikesCheckCallback(ShareLikesCallback parent, int shareCount) {
        this.parent = parent;
        this.shareCount = shareCount;
    }

    public void onCompleted(GraphResponse response)
    {
        try
        {
            JSONObject jsonObject = response.getJSONObject();
            int dataLength = jsonObject.getJSONArray("data").length();
            // For example, a data array of length 0 gives false, and one of length 2 gives true.
            boolean liked = dataLength > 0;

            GameApp.getInstance().runOnGameThread(new LinkStatisticsTask(this, liked));
        }
        catch (JSONException e)
        {
            GameApp.debuggerException(e);
        } catch (Exception e)
        {
            GameApp.debuggerException(e);
        }
    }
}
