/*
 * Passes the stored section id to dl.c when run, discarding any exception it throws.
 */
package com.sellerex.titan;

final class ShowSectionRunnable implements Runnable {

    final String sectionId;

    ShowSectionRunnable(String sectionId) {
        this.sectionId = sectionId;
    }

    public final void run()
    {
        try {
            com.helpshift.support.dl.c(sectionId);
        } catch (Exception ignored) {
        }
    }
}
