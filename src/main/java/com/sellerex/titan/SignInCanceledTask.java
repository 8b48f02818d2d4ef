/*
 * Runnable that invokes GoogleServiceClient's static onSignInCanceled handler when run.
 */
package com.sellerex.titan;

class SignInCanceledTask implements Runnable {
	
	final GoogleServiceClient client;
	
	SignInCanceledTask(GoogleServiceClient client) {
		this.client = client;
	}
	
	@Override
	public final void run() {
		GoogleServiceClient.onSignInCanceled();
	}

}
