/*
 * Passes the stored query string to dl.b when run, discarding any exception it throws.
 */
package com.sellerex.titan;

final class ShowFaqRunnable implements Runnable {

    final String query;

    ShowFaqRunnable(String query) {
        this.query = query;
    }

    public final void run()
    {
        try {
            com.helpshift.support.dl.b(query);
        } catch (Exception ignored) {
        }
    }
}
