package com.sellerex.titan;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener
{

    final TitanEditText owner;

    EditorActionListener(TitanEditText titanEditText)
    {
        this.owner = titanEditText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
    {
        // Value 6 is EditorInfo.IME_ACTION_DONE; returning false still lets the default handling
        // run.
        if (i == 6)
        {
            GameApp gameApp = GameApp.getInstance();
            gameApp.runOnGameThread(TitanEditText.okAction);
        }
        return false;
    }
}
