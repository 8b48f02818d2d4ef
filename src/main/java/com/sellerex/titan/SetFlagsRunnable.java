package com.sellerex.titan;

/**
 * Passes both input flags through to the input dialog unchanged, in the same order.
 */
final class SetFlagsRunnable implements Runnable {
	final GameApp app;
	final boolean notifyDismiss;
	final boolean suppressCallback;
	
	SetFlagsRunnable(GameApp gameApp, boolean notifyDismiss, boolean suppressCallback) {
		this.app = gameApp;
		this.notifyDismiss = notifyDismiss;
		this.suppressCallback = suppressCallback;
	}

	@Override
	public final void run() {
		this.app.getInputDialog().dismissInput(this.notifyDismiss, this.suppressCallback);
	}
}
