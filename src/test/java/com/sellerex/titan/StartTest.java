/*
 * Checks that launching the game passes the surface size and user id to the engine's init, then
 * starts it and runs update on each frame.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class StartTest extends EngineSandbox {

    @Test
    public void startHandsTheEngineItsSurfaceAndLaunchTextThenRunsFrames() {
        Engine.reset();
        GameHost.launch("player-7", 480, 800).started().frame();
        assertEquals(Arrays.asList("init[480, 800, player-7]", "start[]", "update[]", "update[]"),
                Engine.calls("init", "start", "update"));
    }
}
