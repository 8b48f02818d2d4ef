// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
// The server auth code result: a() its status, b() the code.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.r;

public final class m implements r {

    private final Status status;
    private final String code;

    public m(Status status, String code) {
        this.status = status;
        this.code = code;
    }

    @Override
    public Status a() {
        return status;
    }

    public String b() {
        return code;
    }
}
