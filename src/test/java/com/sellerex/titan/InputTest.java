/*
 * Covers the text input dialog driven by VirtualKeyboardHandler: showing and hiding, text and
 * selection reporting, OK presses, the back key and keyboard height. up clears the static keyboard
 * flags, launches the host and takes the dialog and its TitanEditText. It then resets Engine again
 * after start, so only calls caused by a test are recorded.
 */
package com.sellerex.titan;

import static com.sellerex.titan.Engine.calls;
import static com.sellerex.titan.VirtualKeyboardHandler.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

public class InputTest extends EngineSandbox {
    GameHost h;
    InputDialog d;
    TitanEditText t;

    @Before
    public void up() {
        Engine.reset();
        keyboardVisible = keyboardActive = false;
        h = GameHost.launch("u", 480, 800).started();
        d = h.app.getInputDialog();
        t = d.editText;
        Engine.reset();
    }

    /**
     * Showing needs two frames before the dialog, focus and soft input are all in place.
     */
    void show(boolean c, String f) {
        showInput(c, f);
        h.frame();
        h.frame();
    }

    /**
     * Each call opens a new InputConnection that acts as the keyboard typing into the field.
     */
    InputConnection ic() {
        return t.onCreateInputConnection(new EditorInfo());
    }

    /**
     * Formats one expected keyboardSizeChanged call, whose second argument is always 0.0.
     */
    static String k(float f) {
        return "keyboardSizeChanged[" + f + ", 0.0]";
    }

    @Test
    public void show() {
        InputMethodManager m = (InputMethodManager) h.app.getSystemService("input_method");
        for (boolean c : new boolean[] {false, true}) {
            show(c, c ? "f.ttf" : null);
            assertTrue(d.isShowing() && t.hasFocus() && shadowOf(m).isSoftInputVisible());
        }
        // Only the call that names "f.ttf" asks the engine for a font path.
        assertEquals(asList("getFontPath[f.ttf]"), calls("getFontPath"));
        assertSame(TypefaceCache.loadTypeface(h.app, "f.ttf"), t.getTypeface());
    }

    @Test
    public void text() {
        show(false, null);
        Engine.calls.clear();
        // Text set by the engine is not echoed back, while keyboard input and selection changes
        // are reported on the next frame.
        setInputText("ab");
        h.frame();
        assertEquals("ab", t.getText().toString());
        assertEquals(asList(), calls("inputTextChanged"));
        ic().commitText("c", 1);
        t.setSelection(1, 2);
        h.frame();
        assertEquals(asList("inputTextChanged[abc]"), calls("inputTextChanged"));
        assertTrue(calls("inputSelectionChanged").contains("inputSelectionChanged[1, 2]"));
    }

    @Test
    public void ok() {
        show(true, null);
        // Sends DOWN (0) then UP (1) to the centre of the first child beside the field, as a tap.
        View b = ((ViewGroup) t.getParent()).getChildAt(0);
        int[] p = new int[2];
        b.getLocationInWindow(p);
        for (int a = 0; a < 2; a++) {
            d.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, a, p[0] + b.getWidth() / 2, p[1] + b.getHeight() / 2, 0));
        }
        ic().performEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertEquals(asList(), calls("inputOkPressed"));
        h.frame();
        // The tap and the IME done action each count once, and neither is reported until a frame
        // runs.
        assertEquals(asList("inputOkPressed[]", "inputOkPressed[]"), calls("inputOkPressed"));
    }

    @Test
    public void back() {
        show(false, null);
        // The back key is delivered before the IME sees it, and that alone closes the dialog.
        d.getWindow().getDecorView().dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        h.frame();
        assertFalse(d.isShowing());
        show(false, null);
        hideInput(true, true);
        h.frame();
        assertFalse(d.isShowing() || keyboardVisible);
        // Over the whole test only hideInput(true, true) reports a dismissal.
        assertEquals(asList("inputKeyboardDismissed[]"), calls("inputKeyboardDismissed"));
    }

    @Test
    public void height() {
        show(false, null);
        // Drops the display height from 800 to 370, then runs four frames so the handler can
        // report the change.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(370);
        for (int i = 0; i < 4; i++) {
            h.frame();
        }
        // The first report is the field height plus 330, the next one 100 more (field height plus
        // 430), and hiding reports 0.
        float f = t.getHeight() + 800 - 470;
        hideInput(false, false);
        h.frame();
        assertEquals(asList(k(f), k(f + 100), k(0)), calls("keyboardSizeChanged"));
    }
}
