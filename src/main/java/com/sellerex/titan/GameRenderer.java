/*
 * Runs the game loop on the GL thread by polling flags and queues that TouchGLSurfaceView fills
 * from other threads. Each frame, onDrawFrame first rebuilds the game after a lost context. It
 * holds native init until the library is loaded and advertiser info is ready. It then drains
 * debugger messages, frame tasks, dialog results, the back key, touches, push registration and
 * keyboard size before calling GameApp.update. onSurfaceCreated marks a lost context, and
 * onSurfaceChanged records the view size that init later uses.
 */
package com.sellerex.titan;

import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GameRenderer implements GLSurfaceView.Renderer {
    
    /**
     * Set only by the first accepted surface size; later size changes leave both values unchanged.
     */
    private int viewWidth;
    int viewHeight;
    /**
     * Written by KeyboardUpdateTask on the UI thread and read here on the GL thread.
     */
    float keyboardHeight;
    private int keyboardFrameCounter;
    /**
     * Largest keyboard height reported to the game since the keyboard appeared.
     */
    private float maxKeyboardHeight;
    final TouchGLSurfaceView surfaceView;
    private final Runnable keyboardUpdater;
    private boolean exited;

    public GameRenderer(TouchGLSurfaceView surface) {
        this.surfaceView = surface;
        this.keyboardUpdater = new KeyboardUpdateTask(this);
    }

    /**
     * Returns the pending text and clears it, so a second call gets an empty string unless new
     * text is set; null also becomes an empty string.
     */
    private String consumeLaunchArgs() {
        String args = this.surfaceView.text;
        this.surfaceView.text = "";
        if (args == null) {
            args = "";
        }
        return args;
    }

    private void setViewSize(int width, int height) {
        // Only the first accepted size is kept, yet each accepted size requests init again.
        if (this.viewWidth == 0 && this.viewHeight == 0) {
            this.viewWidth = width;
            this.viewHeight = height;
        }
        this.surfaceView.initRequested = true;
    }

    private void shutdownGame() {
        GameApp app = GameApp.getInstance();
        if (app != null) {
            GameApp.deinit();
            app.exitGame();
            exited = true;
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // No work is done while paused, before the surface is ready, or after the game has shut
        // down.
        if (surfaceView.paused || !surfaceView.surfaceReady || exited) return;

        // A recreated GL context invalidates native state, so the game is deinitialized and the
        // flags are cleared. The init block below then runs again and fetches advertiser info
        // anew.
        if (surfaceView.contextLost) {
            surfaceView.contextLost = false;
            surfaceView.touchEnabled = false;
            surfaceView.advertiserInfoRequested = false;
            ApplicationUtil.advertiserInfoReady.compareAndSet(true, false);
            GameApp.deinit();
        }

        if (surfaceView.initRequested) {
            if (!surfaceView.advertiserInfoRequested) {
                ApplicationUtil.requestAdvertiserInfoOnNewThread();
                surfaceView.advertiserInfoRequested = true;
            }
            // Init is retried frame after frame until the native library is loaded and the
            // background advertiser lookup reports ready.
            if (!surfaceView.touchEnabled && GameApp.isNativeLibraryLoaded() && ApplicationUtil.advertiserInfoReady.get()) {
                surfaceView.initRequested = false;
                surfaceView.touchEnabled = GameApp.init(viewWidth, viewHeight, consumeLaunchArgs());
                if (!surfaceView.touchEnabled) {
                    // A false result from init stops the app with an Error rather than retrying.
                    throw new Error("Failed to initialize game");
                }
            }
        }

        if (!surfaceView.touchEnabled || surfaceView.updatesSuspended) return;

        GameApp app = GameApp.getInstance();
        if (surfaceView.startPending) {
            surfaceView.startPending = false;
            GameApp.start(consumeLaunchArgs());
        }

        Vector<String> messages = app.getPendingDebuggerExceptions();
        // The count is taken first, so messages queued during the loop wait for the next frame.
        int messageCount = messages.size();
        for (int i = 0; i < messageCount; i++) {
            GameApp.logDebuggerException(messages.remove(0));
        }

        app.getFrameTasks().runPending();

        if (NativeDialogManager.dialogShowing) {
            NativeDialogManager.dialogShowing = false;
            GameApp.dialogDismissed(NativeDialogManager.dismissedId, NativeDialogManager.dismissResult);
        }

        NativeHTTPClientManager.getInstance();
        NativeHTTPClientManager.updateBeforeFrame();

        // While a native dialog is visible, the back key, touches and the game update are skipped.
        if (NativeDialogManager.isDialogVisible()) return;

        if (surfaceView.backPressed) {
            TouchGLSurfaceView.clearBackPressed(surfaceView, false);
            // If the game does not consume the back key, the game shuts down.
            if (!GameApp.backButtonPressed()) {
                shutdownGame();
                return;
            }
        }

        int eventCount = surfaceView.pendingEvents.size();
        for (int i = 0; i < eventCount; i++) {
            PendingTouch event = surfaceView.pendingEvents.remove(0);
            TouchGLSurfaceView.processTouch(surfaceView, event);
            // Processed events go back to the free list for reuse.
            surfaceView.freeEvents.add(event);
        }

        if (surfaceView.dirty) {
            surfaceView.dirty = false;
            GameApp.clearTouches();
            // Slot index i is the touch index handed to the game.
            for (int i = 0; i < surfaceView.activePointerCount; i++) {
                TouchSlot slot = surfaceView.pointers[i];
                GameApp.setTouch(slot.x, slot.y, slot.pressNumber, i);
            }
            // Finished pointers are removed after being reported once; the list shifts, so the index stays
            for (int i = 0; i < surfaceView.activePointerCount; ) {
                surfaceView.pointers[i].consumed = true;
                if (surfaceView.pointers[i].finished) {
                    surfaceView.removePointer(i);
                    // Removing a pointer marks the list dirty, so the shortened set is sent again
                    // next frame.
                    surfaceView.dirty = true;
                } else {
                    i++;
                }
            }
        }

        if (GCMIntentService.registrationUpdated) {
            GCMIntentService.registrationUpdated = false;
            GameApp.setPushNotificationValues(
                GCMIntentService.getErrorCode(),
                GCMIntentService.getID(),
                GCMIntentService.getErrorMessage()
            );
        }

        if (VirtualKeyboardHandler.keyboardVisible) {
            // Keyboard height is re-measured on the UI thread every fourth frame
            if (keyboardFrameCounter == 0) {
                GameApp.getInstance().runOnUiThread(keyboardUpdater);
            }
            keyboardFrameCounter++;
            if (keyboardFrameCounter == 4) {
                keyboardFrameCounter = 0;
            }
            // Only growth is reported: heights of 300 then 280 report 300 once, then nothing more
            // until the keyboard hides.
            float height = keyboardHeight;
            if (height > maxKeyboardHeight) {
                maxKeyboardHeight = height;
                GameApp.keyboardSizeChanged(height, 0.0f);
            }
        } else {
            // While the keyboard is hidden, a zero size is reported every frame and all keyboard
            // tracking resets.
            GameApp.keyboardSizeChanged(0.0f, 0.0f);
            maxKeyboardHeight = 0.0f;
            keyboardHeight = 0.0f;
            keyboardFrameCounter = 0;
        }

        boolean shouldExit = GameApp.update();
        // afterUpdate runs even on the frame that triggers shutdown.
        app.afterUpdate();
        if (shouldExit) {
            shutdownGame();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GameApp app = GameApp.getInstance();
        // Ignore surface sizes that do not fit the requested screen orientation
        switch (app.screenOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                // With landscape requested, a 1080x1920 size is ignored and a 1920x1080 size is
                // kept.
                if (width >= height) {
                    setViewSize(width, height);
                }
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                if (width <= height) {
                    setViewSize(width, height);
                }
                break;
            default:
                setViewSize(width, height);
                break;
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        // A new surface after a successful init means the old context was lost. onDrawFrame
        // performs the reset, and any pending start is dropped.
        if (surfaceView.touchEnabled) {
            surfaceView.contextLost = true;
            surfaceView.startPending = false;
        }
        // Continuous rendering makes onDrawFrame poll every frame.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }
}
