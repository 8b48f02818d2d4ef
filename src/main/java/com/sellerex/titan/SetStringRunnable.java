/*
 * Passes text to the input dialog's setInitialText when the queued runnable runs.
 */
package com.sellerex.titan;

final class SetStringRunnable implements Runnable {
	final GameApp app;
	final String text;
	
	SetStringRunnable (GameApp gameApp, String text) {
		this.app = gameApp;
		this.text = text;
	}

	@Override
	public final void run() {
		this.app.getInputDialog().setInitialText(this.text);
	}
}
