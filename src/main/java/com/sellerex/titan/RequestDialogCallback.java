/*
 * Shows a short toast for each outcome of a game request dialog. A
 * FacebookOperationCanceledException passed to onError counts as a cancel and gets the same
 * message as onCancel. Any other error is shown as a network error. On success a toast appears
 * only when the result carries a request id.
 */
package com.sellerex.titan;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.share.widget.GameRequestDialog;

final class RequestDialogCallback implements FacebookCallback
{
    final NativeFacebookManager manager;

    RequestDialogCallback(NativeFacebookManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel()
    {
        Toast.makeText(manager.activity.getApplicationContext(), "Request cancelled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(FacebookException error)
    {
        if (error instanceof FacebookOperationCanceledException) {
            Toast.makeText(manager.activity.getApplicationContext(), "Request cancelled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(manager.activity.getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        // The cast assumes the game request result type. A null request id leaves the user with no
        // confirmation.
        if (((GameRequestDialog.Result)result).getRequestId() != null) {
            Toast.makeText(manager.activity.getApplicationContext(), "Request sent", Toast.LENGTH_SHORT).show();
        }
    }
}
