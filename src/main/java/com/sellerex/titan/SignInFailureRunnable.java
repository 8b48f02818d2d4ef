/*
 * Posted to the game thread by GoogleSignInTask when no token came back; reports the failed
 * sign-in.
 */
package com.sellerex.titan;

final class SignInFailureRunnable implements Runnable {
    final GoogleSignInTask task;

    SignInFailureRunnable(GoogleSignInTask task) {
        this.task = task;
    }

    public final void run()
    {
        GoogleServiceClient.onSignInFailed();
    }
}
