/*
 * Graph request callback that ignores the response, for requests whose result is not needed.
 */
package com.sellerex.titan;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

final class EmptyGraphCallback implements GraphRequest.Callback
{
    final NativeFacebookManager manager;

    EmptyGraphCallback(NativeFacebookManager manager) {
        this.manager = manager;
    }

    public void onCompleted(GraphResponse response)
    {
    }
}
