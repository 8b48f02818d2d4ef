package com.sellerex.titan;

final class SelectionChangedRunnable implements Runnable {
	final TitanEditText owner;
    final int selectionStart;
    final int selectionEnd;

    /**
     * Captures the selection range at the time of the change so the queued call reports that
     * range.
     */
    SelectionChangedRunnable(TitanEditText titanEditText, int i, int i2) {
        this.owner = titanEditText;
        this.selectionStart = i;
        this.selectionEnd = i2;
    }

    @Override
    public final void run() {
        GameApp.inputSelectionChanged(this.selectionStart, this.selectionEnd);
    }
}
