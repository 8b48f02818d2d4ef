/*
 * Runnable that calls signIn on the stored client with the interactive flag captured at
 * construction, so the call can happen later.
 */
package com.sellerex.titan;

class SignInTask implements Runnable {
	
	final GoogleServiceClient sourceClient;
	final GoogleServiceClient client;
	final boolean interactive;
	
	SignInTask(GoogleServiceClient sourceClient, GoogleServiceClient client, boolean interactive) {
		this.sourceClient = sourceClient;
		this.client = client;
		this.interactive = interactive;
	}
	
	@Override
	public final void run() {
		client.signIn(interactive);
	}

}
