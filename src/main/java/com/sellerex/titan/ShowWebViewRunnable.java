/*
 * Makes the shared web view visible and places it on the given rectangle in pixels, using the
 * margins for the top-left corner.
 */
package com.sellerex.titan;

import android.view.View;
import android.view.ViewGroup;

final class ShowWebViewRunnable implements Runnable {
	final int left;
	final int top;
	final int width;
	final int height;
	
	ShowWebViewRunnable (int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		TitanWebView.webView.setVisibility(View.VISIBLE);
		// RelativeLayout params extend MarginLayoutParams, so this holds for the view
		// CreateWebViewRunnable adds; with other params only the visibility changes.
		if(TitanWebView.webView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) TitanWebView.webView.getLayoutParams();
			params.width = this.width;
			params.height = this.height;
			params.leftMargin = this.left;
			params.topMargin = this.top;
			
			// Setting the params back requests a layout pass so the new size takes effect.
			TitanWebView.webView.setLayoutParams(params);
		}
	}
}
