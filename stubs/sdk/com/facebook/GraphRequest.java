// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
// The Graph server answers only what a test put in `answers` for a path; any other request gets an
// error response. Callbacks run on the main thread, as the SDK's do.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraphRequest implements Runnable {

    public static final Map<String, JSONObject> answers = new ConcurrentHashMap<String, JSONObject>();

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    public final String graphPath;
    public final Bundle parameters;
    private final Callback callback;

    /**
     * accessToken and httpMethod go unused; answers depend on graphPath alone, not on parameters
     * either, unlike the SDK.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", null, HttpMethod.GET, new ArrayCallback(callback));
    }

    public static void executeBatchAsync(GraphRequest... requests) {
        for (GraphRequest request : requests) {
            request.executeAsync();
        }
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        JSONObject answer = answers.get(graphPath);
        callback.onCompleted(answer == null
                ? new GraphResponse(null, new FacebookRequestError("No answer for " + graphPath))
                : new GraphResponse(answer, null));
    }

    private static final class ArrayCallback implements Callback {

        private final GraphJSONArrayCallback callback;

        ArrayCallback(GraphJSONArrayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCompleted(GraphResponse response) {
            JSONObject object = response.getJSONObject();
            callback.onCompleted(object == null ? null : object.optJSONArray("data"), response);
        }
    }
}
