/*
 * Runs GameApp through GameHost and checks the order of engine calls recorded by Engine. It covers
 * lifecycle, multi-touch, the back button, keep-screen-on and deferred debugger exceptions. up
 * resets static dialog state and the advertiser-info flag before launching without starting. go
 * starts the host, then clears the pending debugger exceptions and the Engine record, so a test
 * sees only the calls it causes.
 */
package com.sellerex.titan;

import static android.view.MotionEvent.*;
import static com.sellerex.titan.Engine.calls;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;

public class GameLoopTest extends EngineSandbox {
    GameHost h;

    @Before
    public void up() {
        Engine.reset();
        NativeDialogManager.current = null;
        NativeDialogManager.dialogShowing = false;
        ApplicationUtil.advertiserInfoReady.set(false);
        h = GameHost.launch("u1", 480, 800);
    }

    void go() {
        h.started();
        h.app.getPendingDebuggerExceptions().clear();
        Engine.reset();
    }

    @Test
    public void start() {
        h.started();
        h.app.onPause();
        h.frame();
        h.app.onResume();
        h.frame();
        // When update returns true, the game ends on the next frame: the trace shows one more
        // update, then deinit, and the activity finishes.
        Engine.updateResult = true;
        h.frame();
        h.frame();
        assertEquals(asList("init[480, 800, u1]", "start[]", "update[]", "stop[]", "start[]", "update[]",
                "update[]", "deinit[]"), calls("init", "start", "stop", "update", "deinit"));
        assertTrue(h.app.isFinishing());
    }

    static MotionEvent ev(int action, int... xy) {
        // Each x,y pair becomes one pointer whose id is its index. For example, ev(ACTION_MOVE,
        // 11, 21, 30, 40) yields pointers 0 and 1.
        int n = xy.length / 2;
        PointerProperties[] p = new PointerProperties[n];
        PointerCoords[] c = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new PointerProperties();
            p[i].id = i;
            c[i] = new PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        return obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touch() {
        go();
        TouchGLSurfaceView v = h.app.getGameView();
        v.onTouchEvent(ev(ACTION_DOWN, 10, 20));
        // 256 sets the pointer-index bits to 1, so the second pointer is the one going down and
        // later up.
        v.onTouchEvent(ev(ACTION_POINTER_DOWN | 256, 10, 20, 30, 40));
        v.onTouchEvent(ev(ACTION_MOVE, 11, 21, 30, 40));
        v.onTouchEvent(ev(ACTION_POINTER_UP | 256, 11, 21, 30, 40));
        h.frame();
        h.frame();
        v.onTouchEvent(ev(ACTION_CANCEL, 11, 21));
        h.frame();
        h.frame();
        // The first frame clears and sets both pointers. The second frame keeps only pointer 0,
        // since pointer 1 went up. The frame after cancel only clears, and the last frame adds
        // nothing.
        assertEquals(asList("clearTouches[]", "setTouch[11, 21, 2, 0]", "setTouch[30, 40, 3, 1]",
                "clearTouches[]", "setTouch[11, 21, 2, 0]", "clearTouches[]"), calls("clearTouches", "setTouch"));
    }

    @Test
    public void back() {
        go();
        h.app.onBackPressed();
        h.frame();
        // The first back press is handled and the loop keeps updating. With the result set to
        // false, the second press leads to deinit and the activity finishing.
        Engine.backButtonResult = false;
        h.app.onBackPressed();
        h.frame();
        assertEquals(asList("backButtonPressed[]", "update[]", "backButtonPressed[]", "deinit[]"),
                calls("backButtonPressed", "update", "deinit"));
        assertTrue(h.app.isFinishing());
    }

    @Test
    public void keepOn() throws Exception {
        go();
        TouchGLSurfaceView v = h.app.getGameView();
        for (boolean on : new boolean[] {true, false}) {
            // The call is made from a non-main thread. The view only changes after the main looper
            // idles, so the flag still holds the old value right after join.
            Thread t = new Thread(() -> GameApp.setKeepScreenOn(on));
            t.start();
            t.join(5000);
            assertEquals(!on, v.getKeepScreenOn());
            idleMainLooper();
            assertEquals(on, v.getKeepScreenOn());
        }
    }

    @Test
    public void exceptions() {
        go();
        // Exceptions are queued rather than logged at once. The next frame must log both of them,
        // in the order they were raised.
        GameApp.debuggerException(new Exception("a"));
        GameApp.debuggerException(new RuntimeException("b"));
        assertTrue(calls("logDebuggerException").isEmpty());
        h.frame();
        var l = calls("logDebuggerException");
        assertEquals(2, l.size());
        assertTrue(l.get(0).startsWith("logDebuggerException[java.lang.Exception: a"));
        assertTrue(l.get(1).startsWith("logDebuggerException[java.lang.RuntimeException: b"));
    }
}
