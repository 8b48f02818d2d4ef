/*
 * Hides the shared web view; its page stays loaded.
 */
package com.sellerex.titan;

import android.view.View;

final class HideWebViewRunnable implements Runnable {
	
	HideWebViewRunnable () {}

	@Override
	public final void run() {
		TitanWebView.webView.setVisibility(View.INVISIBLE);
	}
}
