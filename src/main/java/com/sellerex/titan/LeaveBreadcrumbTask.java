/*
 * A Runnable that hands its one breadcrumb string to leaveBreadCrumb on dl when run.
 */
package com.sellerex.titan;

final class LeaveBreadcrumbTask implements Runnable {

    final String breadcrumb;

    LeaveBreadcrumbTask(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public final void run()
    {
        com.helpshift.support.dl.leaveBreadCrumb(breadcrumb);
    }
}
