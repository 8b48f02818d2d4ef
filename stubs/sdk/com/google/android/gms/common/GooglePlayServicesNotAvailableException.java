// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls, with the obfuscated letters the game uses.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
