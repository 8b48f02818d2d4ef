package com.sellerex.titan;

import com.google.android.gms.common.api.r;

/**
 * Every result is routed to handleResult; its content is not inspected here.
 */
class SignInResultCallback implements com.google.android.gms.common.api.s {
	
	final GoogleServiceClient client;
	
	SignInResultCallback(GoogleServiceClient client) {
		this.client = client;
	}
	
	@Override
	public final void a(r statusResult) {
		client.handleResult();
	}

}
