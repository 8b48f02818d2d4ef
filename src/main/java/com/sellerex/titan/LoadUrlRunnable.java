/*
 * Navigates the shared web view to a URL; page events then reach the game through
 * TitanWebViewClient.
 */
package com.sellerex.titan;

final class LoadUrlRunnable implements Runnable {
	final String url;
	
	LoadUrlRunnable(String url) {
		this.url = url;
	}

	@Override
	public final void run() {
		TitanWebView.webView.loadUrl(url);
	}
}
