// Stand-in for the Helpshift support SDK (its support server cannot be had here): only the members this
// game calls, with the obfuscated letters the game uses.
// The support listener: a() when a support screen opens, b() when it closes.
package com.helpshift.support;

public interface dw {

    void a();

    void b();
}
