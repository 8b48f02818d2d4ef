/*
 * Passes the stored FAQ id to dl.a when run, discarding any exception it throws.
 */
package com.sellerex.titan;

final class ShowFaqByIdRunnable implements Runnable {

    final String faqId;

    ShowFaqByIdRunnable(String faqId) {
        this.faqId = faqId;
    }

    public final void run()
    {
        try {
            com.helpshift.support.dl.a(faqId);
        } catch (Exception ignored) {
        }
    }
}
