/*
 * Runnable that shows a native dialog fragment built from stored texts and an id, then records it
 * as the current dialog. The texts reach the fragment through its arguments Bundle under the keys
 * title, message, button, button2, button3 and id. The scheduled flag is cleared at the end under
 * the class lock, whether or not showing succeeded.
 */
package com.sellerex.titan;

import android.app.DialogFragment;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

final class ShowDialogTask implements Runnable
{
    final String dialogTitle;
    final String dialogMessage;
    final String dialogButton;
    final String dialogButton2;
    final String dialogButton3;
    final int dialogId;
    final GameApp app;

    ShowDialogTask(String dialogTitle, String dialogMessage, String dialogButton, String dialogButton2, String dialogButton3, int dialogId, GameApp app) {
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.dialogButton = dialogButton;
        this.dialogButton2 = dialogButton2;
        this.dialogButton3 = dialogButton3;
        this.dialogId = dialogId;
        this.app = app;
    }

    @Override
    public void run()
    {
        final NativeDialogManager newFragment = new NativeDialogManager();

        // setStyle takes effect only if it is called before the dialog is created, so it comes
        // before show.
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog);

        Bundle arguments = new Bundle();
        arguments.putString("title", dialogTitle);
        arguments.putString("message", dialogMessage);
        arguments.putString("button", dialogButton);
        arguments.putString("button2", dialogButton2);
        arguments.putString("button3", dialogButton3);
        arguments.putInt("id", dialogId);

        newFragment.setArguments(arguments);

        try
        {
            // If show throws, current is not updated, the render mode stays as it was, and the
            // error is only reported.
            newFragment.show(app.getFragmentManager(), "NativeDialog");
            NativeDialogManager.current = newFragment;
            // The surface stops redrawing continuously while the dialog is open.
            app.getGameView().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
        catch (Exception e)
        {
            GameApp.debuggerException(e);
        }
        synchronized (NativeDialogManager.class)
        {
            // current is set by now if the dialog showed, so later requests queue behind it.
            NativeDialogManager.scheduled = false;
        }
    }
}
