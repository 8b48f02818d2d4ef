// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls.
package com.google.android.gms.common.api;

public final class Status implements Result {

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    /**
     * Unlike Play services, negative codes fail here.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
