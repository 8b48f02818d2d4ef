// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
// The video API: b(client) checks whether this device can capture video; a test sets `captureSupported`.
package com.google.android.gms.games.video;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class Videos {

    public static volatile boolean captureSupported;

    public PendingResult b(GoogleApiClient client) {
        return new PendingResult(new e(client.isConnected() && captureSupported));
    }
}
