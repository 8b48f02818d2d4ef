// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
// The video capture check's result: b() tells whether capture is supported.
package com.google.android.gms.games.video;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public final class e implements Result {

    private final boolean supported;

    public e(boolean supported) {
        this.supported = supported;
    }

    @Override
    public Status getStatus() {
        return new Status(0);
    }

    public boolean b() {
        return supported;
    }
}
