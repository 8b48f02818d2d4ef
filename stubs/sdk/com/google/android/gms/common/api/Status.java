// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
package com.google.android.gms.common.api;

public final class Status implements r {

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    /** Whether it succeeded. */
    public boolean e() {
        return code == 0;
    }

    @Override
    public Status a() {
        return this;
    }
}
