/*
 * Turns a button press in a native dialog into a numeric result and reports it, with the dialog's
 * id, to the owning NativeDialogManager.
 */
package com.sellerex.titan;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener
{
    final NativeDialogManager manager;

    DialogClickListener(NativeDialogManager manager) {
        this.manager = manager;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // Map the clicked button to a result code: positive 1, negative 2, anything else 0
        switch (which)
        {
            default: which = 0;break;
            case DialogInterface.BUTTON_POSITIVE: which = 1;break;
            case DialogInterface.BUTTON_NEGATIVE: which = 2;break;
            case DialogInterface.BUTTON_NEUTRAL: which = 0;break;
        }
        // The dialog id is read from the manager when the click happens, not when this listener is
        // built.
        manager.onDismissed(manager.dialogId, which);
    }
}
