/*
 * A Runnable that passes its one identifier string to setUserIdentifier on dl when run.
 */
package com.sellerex.titan;

final class SetUserIdentifierTask implements Runnable {

    final String identifier;

    SetUserIdentifierTask(String identifier) {
        this.identifier = identifier;
    }

    public final void run()
    {
        com.helpshift.support.dl.setUserIdentifier(identifier);
    }
}
