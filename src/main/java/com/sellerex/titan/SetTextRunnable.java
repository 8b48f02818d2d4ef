package com.sellerex.titan;

/**
 * Shows the input field with the given text and marks the keyboard active so it returns after
 * focus is regained.
 */
final class SetTextRunnable implements Runnable {
	final GameApp app;
	final boolean flag;
	final String text;
	
	SetTextRunnable (GameApp gameApp, boolean flag, String text) {
		this.app = gameApp;
		this.flag = flag;
		this.text = text;
	}

	@Override
	public final void run() {
		this.app.getInputDialog().showInput(this.flag, this.text);
		VirtualKeyboardHandler.keyboardActive = true;
	}
}
