/*
 * Profile tracker that, on any change of the current profile, moves the manager to its pending
 * state, or to state 1 when pendingState is 0.
 */
package com.sellerex.titan;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

final class ProfileChangeTracker extends ProfileTracker
{
    final NativeFacebookManager manager;

    ProfileChangeTracker(NativeFacebookManager manager) {
        this.manager = manager;
    }

    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile)
    {
        if (manager.pendingState != 0) {
            manager.setState(manager.pendingState);
        } else {
        	manager.setState(1);
        }
    }
}
