/*
 * Loads an HTML string into the shared web view as a text/html page instead of fetching a URL.
 */
package com.sellerex.titan;

final class LoadDataRunnable implements Runnable {
	final String html;
	
	LoadDataRunnable(String html) {
		this.html = html;
	}

	@Override
	public final void run() {
		TitanWebView.webView.loadData(html, "text/html", null);
	}
}
