/*
 * Runnable that calls the app's runPendingTask when it runs.
 */
package com.sellerex.titan;

class GameAppTask implements Runnable {
	
	final GameApp app;
	
	GameAppTask(GameApp app) {
		this.app = app;
	}
	
	@Override
	public void run() {
		app.runPendingTask();
	}

}
