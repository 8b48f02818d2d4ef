/*
 * Adapts a JSON-object callback to the plain Graph callback by passing it the response's JSON
 * object together with the response. With a null target callback the response is dropped.
 */
package com.sellerex.titan;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

final class JsonCallbackAdapter implements GraphRequest.Callback
{
    final GraphRequest.GraphJSONObjectCallback callback;

    JsonCallbackAdapter(GraphRequest.GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(GraphResponse response)
    {
        if (callback != null) {
            callback.onCompleted(response.getJSONObject(), response);
        }
    }
}
