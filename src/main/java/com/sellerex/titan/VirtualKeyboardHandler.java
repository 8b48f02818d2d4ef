/*
 * Engine entry points for text input: each posts its view work to the UI thread, and two volatile
 * flags hold the keyboard state so the frame loop and the input field can read it from any thread.
 * GameApp.onInputDismissed clears both.
 */
package com.sellerex.titan;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Engine entries for the soft keyboard, and its state as the frame loop and the input field see it.
 */
public final class VirtualKeyboardHandler {

    static volatile boolean keyboardVisible;
    static volatile boolean keyboardActive;

    static void showKeyboard() {
        GameApp app = GameApp.getInstance();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(app.getInputDialog().editText, 0);
    }

    public static void showInput(boolean canvasInput, String fontName) {
        GameApp app = GameApp.getInstance();
        // Set at once on the calling thread, before the posted task shows the field, so the next
        // frame already sees the keyboard as visible.
        keyboardVisible = true;
        app.runOnUiThread(new SetTextRunnable(app, canvasInput, fontName));
    }

    public static void setInputText(String text) {
        GameApp app = GameApp.getInstance();
        app.runOnUiThread(new SetStringRunnable(app, text));
    }

    public static void hideInput(boolean notifyDismiss, boolean suppressCallback) {
        GameApp app = GameApp.getInstance();
        app.runOnUiThread(new SetFlagsRunnable(app, notifyDismiss, suppressCallback));
    }
}
