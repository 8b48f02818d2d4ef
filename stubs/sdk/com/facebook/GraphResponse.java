// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {

    private final JSONObject jsonObject;
    private final FacebookRequestError error;

    public GraphResponse(JSONObject jsonObject, FacebookRequestError error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
