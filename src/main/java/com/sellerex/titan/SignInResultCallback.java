/*
 * Result callback that calls handleResult on the stored client for any result, without inspecting
 * the Result passed in.
 */
package com.sellerex.titan;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

class SignInResultCallback implements ResultCallback {
	
	final GoogleServiceClient client;
	
	SignInResultCallback(GoogleServiceClient client) {
		this.client = client;
	}
	
	@Override
	public final void onResult(Result statusResult) {
		client.handleResult();
	}

}
