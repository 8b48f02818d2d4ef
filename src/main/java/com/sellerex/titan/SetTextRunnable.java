package com.sellerex.titan;

/**
 * Shows the input field with the given font and marks the keyboard active so it returns after
 * focus is regained.
 */
final class SetTextRunnable implements Runnable {
	final GameApp app;
	final boolean canvasInput;
	final String fontName;
	
	SetTextRunnable (GameApp gameApp, boolean canvasInput, String fontName) {
		this.app = gameApp;
		this.canvasInput = canvasInput;
		this.fontName = fontName;
	}

	@Override
	public final void run() {
		this.app.getInputDialog().showInput(this.canvasInput, this.fontName);
		VirtualKeyboardHandler.keyboardActive = true;
	}
}
