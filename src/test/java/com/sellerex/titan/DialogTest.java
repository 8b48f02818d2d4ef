/*
 * Exercises NativeDialogManager's static dialog queue. ShowDialog returns consecutive ids, and
 * only the head of the queue is shown as an AlertDialog. A button click reaches the engine as
 * dialogDismissed[id, code] after a frame. nativeDialogDismissAll drops every queued dialog
 * without reporting any. up clears the static current and dialogShowing fields before launching,
 * so a test starts with nothing queued.
 */
package com.sellerex.titan;

import static android.content.DialogInterface.*;
import static android.content.Intent.*;
import static android.opengl.GLSurfaceView.*;
import static android.view.View.GONE;
import static com.sellerex.titan.NativeDialogManager.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import org.junit.Before;
import org.junit.Test;

public class DialogTest extends EngineSandbox {
    GameHost h;

    @Before
    public void up() {
        Engine.reset();
        current = null;
        dialogShowing = false;
        h = GameHost.launch("p", 480, 800).started();
        nativeDialogDismissAll();
    }

    /**
     * Idles the main looper so that a queued show actually runs, then checks that the visible
     * dialog carries the expected message.
     */
    AlertDialog d(String m) {
        idleMainLooper();
        AlertDialog d = (AlertDialog) current.getDialog();
        assertEquals(m, shadowOf(d).getMessage());
        return d;
    }

    /**
     * The frame after the click is what delivers the dismissal to the engine.
     */
    void click(AlertDialog d, int b) {
        d.getButton(b).performClick();
        h.frame();
    }

    @Test
    public void queue() {
        int a = ShowDialog("t", "m1", "n", "p", "");
        // Queued dialogs get ids one apart: a, a + 1, a + 2.
        assertEquals(asList(a + 1, a + 2), asList(ShowDialog("t", "m2", "n", "", "x"), ShowDialog("t", "m3", "n", "p", "x")));
        AlertDialog d = d("m1");
        // An empty label hides its button. m1 passed "" as the last label, so the negative button
        // is GONE; m2 passed "" as the fourth argument, so the positive button is GONE.
        assertEquals(GONE, d.getButton(BUTTON_NEGATIVE).getVisibility());
        click(d, BUTTON_POSITIVE);
        d = d("m2");
        assertEquals(GONE, d.getButton(BUTTON_POSITIVE).getVisibility());
        click(d, BUTTON_NEGATIVE);
        click(d("m3"), BUTTON_NEUTRAL);
        // Positive reports code 1, negative reports 2 and neutral reports 0, each with the id of
        // its own dialog.
        assertEquals(asList("dialogDismissed[" + a + ", 1]", "dialogDismissed[" + (a + 1) + ", 2]",
                "dialogDismissed[" + (a + 2) + ", 0]"), Engine.calls("dialogDismissed"));
        assertNull(current);
    }

    @Test
    public void gameThreadRequestsQueue() throws Exception {
        // ShowDialog is called from a separate thread. The dialogs still appear one at a time on
        // the main looper, in call order.
        Thread game = new Thread(() -> {
            ShowDialog("t", "m1", "n", "", "");
            ShowDialog("t", "m2", "n", "", "");
        });
        game.start();
        game.join();
        AlertDialog d = d("m1");
        click(d, BUTTON_NEUTRAL);
        assertFalse(d.isShowing());
        click(d("m2"), BUTTON_NEUTRAL);
        assertNull(current);
    }

    @Test
    public void dismissAll() {
        ShowDialog("t", "m1", "n", "p", "x");
        ShowDialog("t", "m2", "n", "p", "x");
        AlertDialog d = d("m1");
        // While a dialog is up the game view renders only when dirty. After dismiss-all and two
        // frames it must be continuous again, with no dialogDismissed reported.
        assertEquals(RENDERMODE_WHEN_DIRTY, h.app.getGameView().getRenderMode());
        nativeDialogDismissAll();
        h.frame();
        h.frame();
        assertFalse(d.isShowing());
        assertNull(current);
        assertEquals(asList(), Engine.calls("dialogDismissed"));
        assertEquals(RENDERMODE_CONTINUOUSLY, h.app.getGameView().getRenderMode());
    }

    @Test
    public void post() {
        // Share text is wrapped in an ACTION_CHOOSER intent whose title is the second argument.
        ShowPostDialog("hi", "Share");
        Intent i = shadowOf(h.app).getNextStartedActivity();
        assertEquals(ACTION_CHOOSER, i.getAction());
        assertEquals("Share", i.getCharSequenceExtra(EXTRA_TITLE));
        assertEquals("hi", ((Intent) i.getParcelableExtra(EXTRA_INTENT)).getStringExtra(EXTRA_TEXT));
    }
}
