/*
 * Builds and shows a non-cancelable alert whose message is a string resource with {GAME} replaced
 * by the app's gameName. The OK and Uninstall buttons share one UnsatisfiedLinkClickListener, so
 * that listener must tell them apart by the button pressed.
 */
package com.sellerex.titan;

import android.app.AlertDialog;

class UnsatisfiedLinkDialogTask implements Runnable {
	
	final GameApp app;
	
	UnsatisfiedLinkDialogTask(GameApp app) {
		this.app = app;
	}
	
	@Override
	public final void run() {
		UnsatisfiedLinkClickListener listener = new UnsatisfiedLinkClickListener(this);
		String message = app.getResources().getString(R.string.UnsatisfiedLinkErrorReinstallPrompt).replace("{GAME}", app.gameName);
		AlertDialog.Builder builder = new AlertDialog.Builder(app);
		builder.setMessage(message);
		builder.setPositiveButton("OK", listener);
		builder.setNegativeButton("Uninstall", listener);
		builder.setCancelable(false);
		builder.create().show();
	}

}
