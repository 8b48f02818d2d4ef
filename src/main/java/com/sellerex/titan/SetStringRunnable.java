package com.sellerex.titan;

/**
 * Replaces the input field text from the game side.
 */
final class SetStringRunnable implements Runnable {
	final GameApp app;
	final String string;
	
	SetStringRunnable (GameApp gameApp, String string) {
		this.app = gameApp;
		this.string = string;
	}

	@Override
	public final void run() {
		this.app.getInputDialog().setInitialText(this.string);
	}
}
