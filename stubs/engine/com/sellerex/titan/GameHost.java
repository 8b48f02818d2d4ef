// Stand-in for the GL host, which Robolectric lacks (there is no EGL here): it launches GameApp, marks
// the surface ready and calls the renderer's surface and frame callbacks on the calling thread, which
// so becomes the game thread.
package com.sellerex.titan;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

public final class GameHost {

    public final GameApp app;
    public final GameRenderer renderer;

    private GameHost(GameApp app) {
        this.app = app;
        this.renderer = ReflectionHelpers.getField(app.getGameView(), "renderer");
    }

    /** Launches the game as a notification for this user would, and gives it a width x height surface. */
    public static GameHost launch(String userId, int width, int height) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("userId", userId);
        GameHost host = new GameHost(Robolectric.buildActivity(GameApp.class, intent).setup().get());
        host.app.getGameView().surfaceReady = true;
        // GLSurfaceView's thread passes a real GL10 and EGLConfig; this host passes null for both,
        // as for each frame's GL10.
        host.renderer.onSurfaceCreated(null, null);
        host.renderer.onSurfaceChanged(null, width, height);
        return host;
    }

    /** Draws frames, running the UI thread's posted tasks between them, until the engine's init. */
    public GameHost started() {
        frameUntil("init");
        return this;
    }

    public void frame() {
        ShadowLooper.idleMainLooper();
        renderer.onDrawFrame(null);
    }

    /** Draws frames until the engine receives a call of that name; 10 seconds at most. */
    public void frameUntil(String call) {
        long end = System.currentTimeMillis() + 10000;
        while (Engine.calls(call).isEmpty()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The engine got no " + call + ": " + Engine.calls);
            }
            frame();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
