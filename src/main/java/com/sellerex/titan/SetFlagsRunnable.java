package com.sellerex.titan;

/**
 * Passes both input flags through to the layout unchanged, in the same order.
 */
final class SetFlagsRunnable implements Runnable {
	final GameApp app;
	final boolean firstFlag;
	final boolean secondFlag;
	
	SetFlagsRunnable(GameApp gameApp, boolean firstFlag, boolean secondFlag) {
		this.app = gameApp;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
	}

	@Override
	public final void run() {
		this.app.getInputDialog().dismissInput(this.firstFlag, this.secondFlag);
	}
}
