// Stand-in for the native game engine (libtitan): Robolectric shadows of its JNI methods. Each call is
// recorded in Engine.calls with its arguments.
package com.sellerex.titan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(value = GameApp.class, isInAndroidSdk = false)
public class ShadowGameApp extends ShadowActivity {

    @Implementation
    public static boolean init(int width, int height, String launchText) {
        Engine.record("init", width, height, launchText);
        return true;
    }

    @Implementation
    public static void deinit() {
        Engine.record("deinit");
    }

    @Implementation
    public static void start(String launchText) {
        Engine.record("start", launchText);
    }

    @Implementation
    public static void stop() {
        Engine.record("stop");
    }

    @Implementation
    public static boolean update() {
        Engine.record("update");
        return Engine.updateResult;
    }

    @Implementation
    public static boolean backButtonPressed() {
        Engine.record("backButtonPressed");
        return Engine.backButtonResult;
    }

    @Implementation
    public static void clearTouches() {
        Engine.record("clearTouches");
    }

    @Implementation
    public static void setTouch(int x, int y, int pressNumber, int slot) {
        Engine.record("setTouch", x, y, pressNumber, slot);
    }

    @Implementation
    public static void keyboardSizeChanged(float height, float unused) {
        Engine.record("keyboardSizeChanged", height, unused);
    }

    @Implementation
    public static void dialogDismissed(int dialogId, int result) {
        Engine.record("dialogDismissed", dialogId, result);
    }

    @Implementation
    public static void setPushNotificationValues(int errorCode, String id, String errorMessage) {
        Engine.record("setPushNotificationValues", errorCode, id, errorMessage);
    }

    @Implementation
    public static void logDebuggerException(String message) {
        Engine.record("logDebuggerException", message);
    }

    @Implementation
    public static void inputOkPressed() {
        Engine.record("inputOkPressed");
    }

    @Implementation
    public static void inputTextChanged(String text) {
        Engine.record("inputTextChanged", text);
    }

    @Implementation
    public static void inputSelectionChanged(int start, int end) {
        Engine.record("inputSelectionChanged", start, end);
    }

    @Implementation
    public static void inputKeyboardDismissed() {
        Engine.record("inputKeyboardDismissed");
    }

    /** The engine keeps its fonts where the name says. */
    @Implementation
    public static String getFontPath(String fontName) {
        Engine.record("getFontPath", fontName);
        return fontName;
    }
}
