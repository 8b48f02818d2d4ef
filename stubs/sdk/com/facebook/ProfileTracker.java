// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
// No profile is ever fetched here, so a tracker is never called.
package com.facebook;

public abstract class ProfileTracker {

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
