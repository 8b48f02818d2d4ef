package com.sellerex.titan;

import java.util.Vector;

/**
 * Tasks for the game thread, run in order once a frame.
 */
final class GameThreadQueue {

    private final Vector<Runnable> tasks = new Vector<Runnable>();

    final void add(Runnable task) {
        tasks.add(task);
    }

    /**
     * Runs the tasks queued before the call; tasks they queue wait for the next frame.
     */
    final void runPending() {
        // The count is taken first, so tasks queued while these run wait for the next call.
        int count = tasks.size();
        for (int i = 0; i < count; i++) {
            // A task that throws ends the loop, and the tasks after it stay queued.
            tasks.remove(0).run();
        }
    }
}
