/*
 * Carries the edit field's selection bounds to GameApp.inputSelectionChanged on the game thread;
 * start equals end when there is only a cursor.
 */
package com.sellerex.titan;

final class SelectionChangedRunnable implements Runnable {
	final TitanEditText owner;
    final int selectionStart;
    final int selectionEnd;

    SelectionChangedRunnable(TitanEditText owner, int start, int end) {
        this.owner = owner;
        this.selectionStart = start;
        this.selectionEnd = end;
    }

    @Override
    public final void run() {
        GameApp.inputSelectionChanged(this.selectionStart, this.selectionEnd);
    }
}
