/*
 * Runnable for the UI thread that stores the input dialog's keyboard offset for the renderer's
 * view height.
 */
package com.sellerex.titan;

class KeyboardUpdateTask implements Runnable {
	
	final GameRenderer renderer;
	
	KeyboardUpdateTask(GameRenderer renderer) {
		this.renderer = renderer;
	}
	
	@Override
	public final void run() {
		renderer.keyboardHeight = GameApp.getInstance().getInputDialog().getKeyboardOffset(renderer.viewHeight);
	}

}
