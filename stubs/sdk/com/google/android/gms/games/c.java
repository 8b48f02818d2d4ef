// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
// Games: a(client, serverClientId) asks for a server auth code, b(client) signs out, u is the video API.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.video.Videos;

public final class c {

    public static final Videos u = new Videos();

    /** The code names the signed-in account and the server it is for. */
    public static PendingResult a(GoogleApiClient client, String serverClientId) {
        if (!client.isConnected()) {
            return new PendingResult(new m(new Status(4), null));
        }
        return new PendingResult(new m(new Status(0), client.getAccount() + ":" + serverClientId));
    }

    public static PendingResult b(GoogleApiClient client) {
        return new PendingResult(new Status(0));
    }
}
