/*
 * Fetches a sign-in token off the main thread and reports the outcome. doInBackground awaits the
 * token request for the server client id. onPostExecute first clears the signing-in flag. On a
 * non-empty token it stores the token, posts the success callback to the game thread and notifies
 * the services. Otherwise it disconnects the API client and posts the failure callback.
 */
package com.sellerex.titan;

import android.os.AsyncTask;

final class GoogleSignInTask extends AsyncTask {

    final GoogleServiceClient client;

    GoogleSignInTask(GoogleServiceClient client)
    {
        this.client = client;
    }

    private String fetchToken()
    {
        try {
            String clientId = client.app.getServerClientId();

            // await() blocks until the request completes, which is why this runs in doInBackground
            // and not on the main thread.
            com.google.android.gms.games.m result = (com.google.android.gms.games.m) com.google.android.gms.games.c.a(client.apiClient, clientId).await();

            if(result.getStatus().isSuccess()) {
                return result.b();
            }
        } catch(Exception e) {
            GameApp.debuggerException(e);
        }
        // An empty string means failure, whether the status was unsuccessful or an exception was
        // thrown.
        return "";
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchToken();
    }

    @Override
    protected final void onPostExecute(Object token) {
        GoogleServiceClient.setSigningIn(client, false);

        if(token != null && ((String)token).length() > 0)
        {
            client.token = (String)token;
            client.app.runOnGameThread(new SignInSuccessRunnable(this));

            client.app.getServices().onSignedIn();
        }
        else
        {
            client.apiClient.disconnect();
            client.app.runOnGameThread(new SignInFailureRunnable(this));
        }
    }
}
