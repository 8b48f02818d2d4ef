/*
 * Runnable that builds link share content from its stored strings and opens it in the given share
 * dialog. Results go to whatever callback the dialog was registered with.
 */
package com.sellerex.titan;

import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

final class ShareLinkTask implements Runnable
{
    final NativeFacebookManager manager;
    final String title;
    final String description;
    final String url;
    final String imageUrl;
    final ShareDialog dialog;

    ShareLinkTask(NativeFacebookManager manager, String title, String description, String url, String imageUrl, ShareDialog dialog) {
        this.manager = manager;
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
        this.dialog = dialog;
    }

    public void run()
    {
        // When the dialog cannot show link content, nothing is shown and no error is reported.
        if (ShareDialog.canShow(ShareLinkContent.class))
        {
            ShareLinkContent.Builder shareUrlContent = new ShareLinkContent.Builder();
            // Each part is set only when its string is non-empty, so every string must be
            // non-null. The two URL strings are turned into Uri values with Uri.parse.
            if (!title.isEmpty()) {
                shareUrlContent.setContentTitle(title);
            }
            if (!description.isEmpty()) {
                shareUrlContent.setContentDescription(description);
            }
            if (!url.isEmpty()) {
                shareUrlContent.setContentUrl(Uri.parse(url));
            }
            if (!imageUrl.isEmpty()) {
                shareUrlContent.setImageUrl(Uri.parse(imageUrl));
            }
            dialog.show(shareUrlContent.build());
        }
    }
}
