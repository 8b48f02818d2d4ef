/*
 * Shows a short toast for each outcome of publishing a story through a share dialog. A cancel
 * shows the same message whether it arrives through onCancel or as a
 * FacebookOperationCanceledException in onError, and any other error shows a failure message. On
 * success a toast appears only when the result carries a post id.
 */
package com.sellerex.titan;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.share.Sharer;

final class PublishStoryCallback implements FacebookCallback
{
    final NativeFacebookManager manager;

    PublishStoryCallback(NativeFacebookManager manager) {
        this.manager = manager;
    }

    public void onCancel() {
        Toast.makeText(manager.activity.getApplicationContext(), "Publish cancelled", Toast.LENGTH_SHORT).show();
    }

    public void onError(FacebookException error) {
        if ((error instanceof FacebookOperationCanceledException)) {
            Toast.makeText(manager.activity.getApplicationContext(), "Publish cancelled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(manager.activity.getApplicationContext(), "Error posting story", Toast.LENGTH_SHORT).show();
        }
    }

    public void onSuccess(Object result) {
        // The cast assumes the share result type. A null post id shows nothing.
        if (((Sharer.Result)result).getPostId() != null) {
            Toast.makeText(manager.activity, "Posted story", Toast.LENGTH_SHORT).show();
        }
    }
}
