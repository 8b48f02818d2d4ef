/*
 * Runnable that invokes GoogleServiceClient's static onSignOut handler when run.
 */
package com.sellerex.titan;

class SignOutCompletedTask implements Runnable {
	
	final GoogleServiceClient client;
	
	SignOutCompletedTask(GoogleServiceClient client) {
		this.client = client;
	}
	
	@Override
	public final void run() {
		GoogleServiceClient.onSignOut();
	}

}
