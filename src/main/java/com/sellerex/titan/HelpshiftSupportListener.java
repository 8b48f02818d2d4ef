/*
 * Sets the shared visible flag to true when a() is called and back to false when b() is called.
 */
package com.sellerex.titan;

final class HelpshiftSupportListener implements com.helpshift.support.dw {

    final HelpshiftInitRunnable owner;

    HelpshiftSupportListener(HelpshiftInitRunnable parent) {
        this.owner = parent;
    }

    @Override
    public final void a() {
        HelpshiftTitan.visible = true;
    }

    @Override
    public final void b() {
        HelpshiftTitan.visible = false;
    }
}
