/*
 * Runnable that calls signOut on the stored client, so the sign-out can be scheduled to run later.
 */
package com.sellerex.titan;

class SignOutTask implements Runnable {
	
	final GoogleServiceClient sourceClient;
	final GoogleServiceClient client;
	
	SignOutTask(GoogleServiceClient sourceClient, GoogleServiceClient client) {
		this.sourceClient = sourceClient;
		this.client = client;
	}
	
	@Override
	public final void run() {
		client.signOut();
	}

}
