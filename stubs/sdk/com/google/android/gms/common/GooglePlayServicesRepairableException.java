// Stand-in for Google Play services (a sign-in service, not rebuilt here; none on this machine): only the
// members this game calls.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
