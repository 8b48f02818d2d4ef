/*
 * Posted to the game thread by GoogleSignInTask after a token is stored; reports the successful
 * sign-in.
 */
package com.sellerex.titan;

final class SignInSuccessRunnable implements Runnable {
    final GoogleSignInTask task;

    SignInSuccessRunnable(GoogleSignInTask task) {
        this.task = task;
    }

    public final void run()
    {
        GoogleServiceClient.onSignIn();
    }
}
