/*
 * Sends the keyboard's Done action to the game by queuing the shared okAction on the game thread;
 * other editor actions are ignored.
 */
package com.sellerex.titan;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener
{

    final TitanEditText owner;

    EditorActionListener(TitanEditText titanEditText)
    {
        this.owner = titanEditText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        // Returning false still lets the default handling run.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            // One runnable instance is reused for every press because it holds no state.
            GameApp.getInstance().runOnGameThread(TitanEditText.okAction);
        }
        return false;
    }
}
