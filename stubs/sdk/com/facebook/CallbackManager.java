// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
// The stand-in's login and dialogs answer without an activity, so no result is ever its own.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static final class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
