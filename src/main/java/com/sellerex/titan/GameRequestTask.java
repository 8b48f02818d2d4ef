/*
 * Runnable that builds game request content from its stored strings and opens it in the given
 * request dialog. Results reach whatever callback the dialog was registered with.
 */
package com.sellerex.titan;

import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

final class GameRequestTask implements Runnable
{
    final NativeFacebookManager manager;
    final String message;
    final String title;
    final String data;
    final String recipient;
    final GameRequestDialog dialog;

    GameRequestTask(NativeFacebookManager manager, String message, String title, String data, String recipient, GameRequestDialog dialog) {
        this.manager = manager;
        this.message = message;
        this.title = title;
        this.data = data;
        this.recipient = recipient;
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        GameRequestContent.Builder requestContent = new GameRequestContent.Builder();
        // Each part is set only when its string is non-empty, so an empty string leaves that part
        // unset. All four strings must be non-null because isEmpty is called on each one.
        if (!message.isEmpty()) {
            requestContent.setMessage(message);
        }
        if (!title.isEmpty()) {
            requestContent.setTitle(title);
        }
        if (!data.isEmpty()) {
            requestContent.setData(data);
        }
        if (!recipient.isEmpty())
        {
            requestContent.setTo(recipient);
        }
        dialog.show(requestContent.build());
    }
}
