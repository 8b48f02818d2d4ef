// Stand-in for the Helpshift support SDK (its support server cannot be had here): only the members this
// game calls, with the obfuscated letters the game uses.
// The metadata callback: a() gives the metadata for the next conversation.
package com.helpshift.support;

import java.util.HashMap;

public interface b_2 {

    HashMap<String, Object> a();
}
