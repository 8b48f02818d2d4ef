/*
 * Shows native alert dialogs one at a time and queues any further requests. ShowDialog gives each
 * request an increasing id and, under the class lock, either schedules it on the UI thread through
 * ShowDialogTask or appends it to pendingQueue. When a dialog closes, onDismissed clears current
 * and schedules the next queued request. If none is queued, it restores continuous rendering of
 * the game view and asks the Wi-Fi service to reconnect. The result is published in the static
 * dialogShowing, dismissedId and dismissResult fields, which callers read back.
 * nativeDialogDismissAll drops the queue and closes the current dialog. ShowPostDialog opens a
 * share chooser.
 */
package com.sellerex.titan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.util.Vector;

public class NativeDialogManager extends DialogFragment {

    /**
     * Pre-incremented before use, so the first id handed out is 1001.
     */
    private static int nextId = 1000;
    private static final Vector<DialogData> pendingQueue = new Vector<DialogData>();

    static NativeDialogManager current;
    /** True from a request's showNative until its ShowDialogTask has run; guarded by the class. */
    static boolean scheduled;

    int dialogId = -1;

    /**
     * Set true by onDismissed when a dismissal result is ready, and set false by hideCurrent and
     * nativeDialogDismissAll.
     */
    public static boolean dialogShowing;
    public static int dismissedId;
    public static int dismissResult;

    /**
     * Per instance, this lets the body of onDismissed run at most once. dismissDialog sets it
     * first, so closing from code records no result and does not advance the queue.
     */
    private boolean dismissing;

    public static int ShowDialog(String title, String message, String button, String button2, String button3) {

        // The caller keeps this id and can compare it with dismissedId once the dialog closes.
        final int id = ++nextId;

        // A dialog that is still being scheduled on the UI thread makes later ones queue too.
        synchronized (NativeDialogManager.class) {
            if (current == null && !scheduled) {
                scheduled = true;
                showNative(title, message, button, button2, button3, id);
            } else {
                final DialogData d = new DialogData();
                d.title = title;
                d.message = message;
                d.button = button;
                d.button2 = button2;
                d.button3 = button3;
                d.id = id;
                pendingQueue.add(d);
            }
        }

        return id;
    }

    public static void ShowPostDialog(String message, String title) {
        final GameApp activity = GameApp.getInstance();

        try {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);

            activity.startActivity(Intent.createChooser(shareIntent, title));
        } catch (ActivityNotFoundException e) {
            GameApp.debuggerException(e);
        }
    }

    final void onDismissed(int dialogId, int result) {
        if (!dismissing) {
            dismissing = true;
            final GameApp activity = GameApp.getInstance();
            // Locked with ShowDialog, so a request either queues before the queue is looked at here
            // or shows itself.
            synchronized (NativeDialogManager.class) {
                current = null;

                if (!pendingQueue.isEmpty()) {
                    final DialogData d = pendingQueue.remove(0);
                    // Set again before scheduling, so ShowDialog calls made before this task runs
                    // still go to the queue.
                    scheduled = true;
                    showNative(d.title, d.message, d.button, d.button2, d.button3, d.id);
                } else {
                    activity.getGameView().setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                    final WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        try {
                            wifiManager.reconnect();
                        } catch (Exception e) {
                            // reconnecting is best effort
                        }
                    }
                }
            }

            // These are written after the lock is released, and the dismissed id is recorded
            // whether or not another dialog was scheduled.
            dialogShowing = true;
            dismissedId = dialogId;
            dismissResult = result;
        }
    }

    private static void showNative(final String title, final String message, final String button, final String button2, final String button3, final int id) {
        final GameApp activity = GameApp.getInstance();

        activity.runOnUiThread(new ShowDialogTask(title, message, button, button2, button3, id, activity));
    }

    private void dismissDialog() {
        dismissing = true;
        try {
            dismiss();
        } catch (Exception e) {
            GameApp.debuggerException(e);
        }
    }

    public static boolean isDialogVisible() {
        return current != null;
    }

    public static void nativeDialogDismissAll() {
        // Queued requests are discarded and never produce a dismissal result.
        pendingQueue.clear();
        final NativeDialogManager c = current;
        // Cleared before dismissing, and the dismissing flag set in dismissDialog makes the
        // resulting onDismiss skip the queue and result logic.
        current = null;
        if (c != null) {
            c.dismissDialog();
        }
        dialogShowing = false;

        final GameApp activity = GameApp.getInstance();
        final TouchGLSurfaceView gameView = activity.getGameView();
        if (gameView != null) {
            gameView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
    }

    public final void hideCurrent() {
        dismissDialog();
        dialogShowing = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final GameApp activity = GameApp.getInstance();

        // No dialog is created when there is no activity.
        if (activity == null) {
            return null;
        }

        final DialogClickListener clickListener = new DialogClickListener(this);

        final String title = getArguments().getString("title");
        final String button = getArguments().getString("button");
        final String button2 = getArguments().getString("button2");
        final String button3 = getArguments().getString("button3");
        final String message = getArguments().getString("message");
        // Kept on the instance so onDismiss can report which request closed.
        dialogId = getArguments().getInt("id");

        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(button, clickListener);

        // button2 and button3 must be non-null, and an empty string leaves that button out. The
        // neutral button is always added.
        if (!button2.isEmpty()) {
            builder.setPositiveButton(button2, clickListener);
        }

        if (!button3.isEmpty()) {
            builder.setNegativeButton(button3, clickListener);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final GameApp activity = GameApp.getInstance();
        activity.onNativeDialogDismissed();
        // This path always reports result 0. If onDismissed already ran for this instance, the
        // dismissing flag turns this call into a no-op, so the earlier result stands.
        onDismissed(dialogId, 0);
    }
}
