package com.sellerex.titan;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK closes the game; Uninstall opens the system uninstall screen for this package first.
 */
final class UnsatisfiedLinkClickListener implements DialogInterface.OnClickListener {

    final UnsatisfiedLinkDialogTask task;

    UnsatisfiedLinkClickListener(UnsatisfiedLinkDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uninstall is the negative button. Any other button only closes the game.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            task.app.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + task.app.getPackageName())));
        }
        // Runs for every button, so the game never goes on without its native library.
        task.app.finish();
    }
}
