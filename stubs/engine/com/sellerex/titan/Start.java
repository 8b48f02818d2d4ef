// The start: launches GameApp in Robolectric with the engine stand-in, does the GL host's part for a
// 480x800 surface, draws a few frames and prints each call the engine received.
// mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
package com.sellerex.titan;

import org.junit.Test;

public class Start extends EngineSandbox {

    @Test
    public void run() {
        Engine.reset();
        GameHost host = GameHost.launch(System.getProperty("titan.userId", "player-1"), 480, 800).started();
        host.frame();
        host.frame();
        for (String call : Engine.calls) {
            System.out.println("engine: " + call);
        }
    }
}
