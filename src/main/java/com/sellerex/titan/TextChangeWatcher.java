/*
 * Forwards each user edit to the game by queuing the full current text on the game thread, unless
 * TitanEditText is replacing the text itself.
 */
package com.sellerex.titan;

import android.text.Editable;
import android.text.TextWatcher;

final class TextChangeWatcher implements TextWatcher
{

    final TitanEditText owner;

    TextChangeWatcher(TitanEditText titanEditText)
    {
        this.owner = titanEditText;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if (!this.owner.ignoreChanges)
        {
            // toString copies the text now, so the game sees this edit even if the field changes
            // again before the runnable runs.
            GameApp.getInstance().runOnGameThread(new InputTextRunnable(this, editable.toString()));
        }
    }
}
