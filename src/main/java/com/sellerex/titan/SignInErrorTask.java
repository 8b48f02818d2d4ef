/*
 * Runnable that invokes GoogleServiceClient's static onSignInFailed handler when run.
 */
package com.sellerex.titan;

class SignInErrorTask implements Runnable {
	
	final GoogleServiceClient client;
	
	SignInErrorTask(GoogleServiceClient client) {
		this.client = client;
	}
	
	@Override
	public final void run() {
		GoogleServiceClient.onSignInFailed();
	}

}
