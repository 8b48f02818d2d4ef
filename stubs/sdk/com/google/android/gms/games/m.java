// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
// The server auth code result: getStatus() its status, b() the code.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public final class m implements Result {

    private final Status status;
    private final String code;

    public m(Status status, String code) {
        this.status = status;
        this.code = code;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public String b() {
        return code;
    }
}
