/*
 * AsyncTask that blocks in the background on an awaited Play Games API call made with the client's
 * apiClient. It stores the answer in the static videoCaptureSupported flag, storing false on any
 * exception. The task always returns null.
 */
package com.sellerex.titan;

import android.os.AsyncTask;

class VideoSupportTask extends AsyncTask {
	
	final GoogleServiceClient client;
	
	VideoSupportTask(GoogleServiceClient client) {
		this.client = client;
	}
	
	private Void checkVideoSupport() {
		try {
			GoogleServiceClient.videoCaptureSupported = ((com.google.android.gms.games.video.e) com.google.android.gms.games.c.u.b(client.apiClient).await()).b();
		} catch (Exception e) {
			GoogleServiceClient.videoCaptureSupported = false;
		}
		return null;
	}
	
	@Override
	protected final Object doInBackground(Object[] args) {
		return checkVideoSupport();
	}
}
