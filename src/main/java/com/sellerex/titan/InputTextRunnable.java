package com.sellerex.titan;

/**
 * Carries a snapshot of the field text to the game on its queued thread.
 */
final class InputTextRunnable implements Runnable {
	final TextChangeWatcher owner;
    final String text;

    InputTextRunnable(TextChangeWatcher textChangeWatcher, String string) {
        this.owner = textChangeWatcher;
        this.text = string;
    }

    @Override
    public final void run() {
        GameApp.inputTextChanged(this.text);
    }
}
