/*
 * Hands a snapshot of the edit field's text to GameApp.inputTextChanged; TextChangeWatcher queues
 * one of these for each edit.
 */
package com.sellerex.titan;

final class InputTextRunnable implements Runnable {
	final TextChangeWatcher owner;
    final String text;

    InputTextRunnable(TextChangeWatcher owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        GameApp.inputTextChanged(this.text);
    }
}
