// Stand-in for the Helpshift support SDK (its support server cannot be had here): only the members this
// game calls, with the obfuscated letters the game uses.
// Contact-us modes; c: after the user has seen the FAQs.
package com.helpshift.support;

public final class dx {

    public static final int c = 2;
}
