/*
 * Hosts the native game engine in one activity: onCreate loads the titan library, builds the GL
 * view, the input dialog and the HTTP, Facebook, Play Games and billing clients, and stores itself
 * in a static field that the engine's static entry points use. Work crosses threads two ways:
 * runOnGameThread queues tasks that the game thread runs at the start of a frame, while launchTask
 * and the runOnUiThread calls hand work to the UI thread. Activity results are routed by request
 * code to billing or to the Facebook and Google clients.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mobileapptracker.MobileAppTracker;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

/**
 * The launcher activity that hosts the native game: it loads the engine, owns the game view, the
 * input dialog and the service clients, and carries tasks to the game thread.
 */
public class GameApp extends Activity {

    /**
     * Set in onCreate; static entries such as setKeepScreenOn dereference it, so they throw a
     * NullPointerException if called before the activity is created.
     */
    private static GameApp instance;
    static Context appContext;
    private static boolean nativeLibraryLoaded;
    /**
     * A Vector, so add and remove are synchronized and any thread may queue a message while the
     * game thread drains it.
     */
    private static final Vector<String> pendingDebuggerExceptions = new Vector<String>();

    int screenOrientation;
    String gameName;
    private TouchGLSurfaceView gameView;
    private InputDialog inputDialog;
    private final GameThreadQueue frameTasks = new GameThreadQueue();
    private Runnable pendingTask;
    private NativeFacebookManager facebookManager;
    private GoogleServiceClient services;
    private GooglePlayBillingManager purchaseManager;

    public static GameApp getInstance() {
        return instance;
    }

    public static boolean isNativeLibraryLoaded() {
        return nativeLibraryLoaded;
    }

    /**
     * Queues the stack trace; the game thread hands it to the engine on its next frame.
     */
    public static void debuggerException(Exception e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        pendingDebuggerExceptions.add(trace.toString());
    }

    public static void debuggerWarning(String warning) {
        pendingDebuggerExceptions.add(warning);
    }

    public static native boolean init(int width, int height, String launchText);
    public static native void deinit();
    public static native void start(String launchText);
    public static native void stop();
    public static native boolean update();
    public static native boolean backButtonPressed();
    public static native void clearTouches();
    public static native void setTouch(int x, int y, int pressNumber, int slot);
    public static native void keyboardSizeChanged(float height, float unused);
    public static native void dialogDismissed(int dialogId, int result);
    public static native void setPushNotificationValues(int errorCode, String id, String errorMessage);
    public static native void logDebuggerException(String message);
    public static native void inputOkPressed();
    public static native void inputTextChanged(String text);
    public static native void inputSelectionChanged(int start, int end);
    public static native void inputKeyboardDismissed();
    public static native String getFontPath(String fontName);

    /**
     * Engine entry: keeps the screen on while the game asks for it.
     */
    public static void setKeepScreenOn(boolean keepOn) {
        instance.runOnUiThread(new KeepScreenOnRunnable(instance.gameView, keepOn));
    }

    /**
     * Engine entry: starts the install tracker and hands it the advertising id off the main thread.
     */
    public static void startTracker(String advertiserId, String conversionKey) {
        MobileAppTracker tracker = MobileAppTracker.init(appContext, advertiserId, conversionKey);
        new Thread(new AdvertisingIdTask(tracker)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        appContext = getApplicationContext();
        screenOrientation = getRequestedOrientation();
        gameName = getString(R.string.app_name);
        // If the library is missing, nativeLibraryLoaded stays false and an error dialog is
        // posted, but the rest of onCreate still runs, so the view and clients still exist.
        try {
            System.loadLibrary("titan");
            nativeLibraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            runOnUiThread(new UnsatisfiedLinkDialogTask(this));
        }
        gameView = new TouchGLSurfaceView(this, 8, 8, 8, 0, 16, 0);
        // Carries the userId extra of the launching intent, which a push notification sets; a
        // launch without that extra leaves it null.
        gameView.text = getIntent().getStringExtra("userId");
        setContentView(gameView);
        restoreWindowState();
        inputDialog = new InputDialog(this);
        // Creates the HTTP manager here, on the UI thread, because its handler moves finished
        // requests to the thread it was made on.
        NativeHTTPClientManager.getInstance();
        facebookManager = new NativeFacebookManager(this);
        services = new GoogleServiceClient(this);
        purchaseManager = new GooglePlayBillingManager(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.onResume();
        gameView.startPending = true;
        purchaseManager.onResume();
        HelpshiftTitan.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gameView.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity; the view only records the
        // press.
        gameView.markBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one, and refreshes the
        // userId when a notification reopens the running game.
        setIntent(intent);
        gameView.text = intent.getStringExtra("userId");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000004 belongs to billing; any other result goes to both the Facebook and
        // Google clients, and GoogleServiceClient returns early on any code but its own.
        if (requestCode == 10000004) {
            purchaseManager.onActivityResult(resultCode, data);
        } else {
            facebookManager.onActivityResult(requestCode, resultCode, data);
            services.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        purchaseManager.dispose();
        super.onDestroy();
    }

    public final InputDialog getInputDialog() {
        return inputDialog;
    }

    public final TouchGLSurfaceView getGameView() {
        return gameView;
    }

    final GameThreadQueue getFrameTasks() {
        return frameTasks;
    }

    final Vector<String> getPendingDebuggerExceptions() {
        return pendingDebuggerExceptions;
    }

    /**
     * The task runs on the game thread at the start of its next frame.
     */
    public final void runOnGameThread(Runnable task) {
        // Callable from any thread because the queue is a Vector; a task added while the queue is
        // running waits for the following frame.
        frameTasks.add(task);
    }

    /**
     * Keeps the task and runs it once on the UI thread.
     */
    final void launchTask(Runnable task) {
        // The slot holds one task, so a second launch before runPendingTask runs replaces the
        // first.
        pendingTask = task;
        runOnUiThread(new GameAppTask(this));
    }

    final void runPendingTask() {
        // Clearing the slot before running means the task runs at most once and may itself launch
        // another.
        Runnable task = pendingTask;
        pendingTask = null;
        if (task != null) {
            task.run();
        }
    }

    /**
     * Called on the game thread after each update; the Java side has nothing to do there.
     */
    final void afterUpdate() {
    }

    final void exitGame() {
        finish();
    }

    final String getServerClientId() {
        return getString(R.string.server_client_id);
    }

    final GoogleServiceClient getServices() {
        return services;
    }

    /**
     * Puts the game view back to full screen after a dialog or the keyboard took focus.
     */
    final void restoreWindowState() {
        // Hides the status and navigation bars; sticky immersive mode lets a swipe show them
        // briefly before they hide again, and stable layout keeps the content size fixed as they
        // come and go.
        gameView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    final void onInputDismissed() {
        VirtualKeyboardHandler.keyboardVisible = false;
        VirtualKeyboardHandler.keyboardActive = false;
    }

    final void onNativeDialogDismissed() {
        restoreWindowState();
    }
}
