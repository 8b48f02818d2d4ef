// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {

    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
