/*
 * A Runnable that passes its stored language string to setLanguage on a_2 when run.
 */
package com.sellerex.titan;

final class SetLanguageTask implements Runnable {

    final String language;

    SetLanguageTask(String language) {
        this.language = language;
    }

    public final void run()
    {
        com.helpshift.a_2.setLanguage(language);
    }
}
