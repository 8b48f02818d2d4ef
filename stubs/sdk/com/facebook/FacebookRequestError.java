// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
package com.facebook;

public final class FacebookRequestError {

    private final String errorMessage;

    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
