/*
 * Keeps a name and an email and passes both, in that order, to setNameAndEmail on a_2 when run.
 */
package com.sellerex.titan;

final class SetNameAndEmailTask implements Runnable {

    final String name;
    final String email;

    SetNameAndEmailTask(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public final void run()
    {
        com.helpshift.a_2.setNameAndEmail(name, email);
    }
}
