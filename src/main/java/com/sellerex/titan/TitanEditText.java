/*
 * An edit field that reports its text, its selection and the Done key to the game thread through
 * its listeners, and restores keyboard and window state when focus returns.
 */
package com.sellerex.titan;

import android.content.Context;
import android.widget.EditText;

final class TitanEditText extends EditText
{

    boolean ignoreChanges;
    static final Runnable okAction = new InputDoneRunnable();

    public TitanEditText(Context context)
    {
        super(context);
        setOnEditorActionListener(new EditorActionListener(this));
        addTextChangedListener(new TextChangeWatcher(this));
    }

    /**
     * The flag is held across both clear and append, and each of them fires afterTextChanged, so
     * neither change made here is echoed back to the game.
     */
    public final void replaceText(String text)
    {
        this.ignoreChanges = true;
        getEditableText().clear();
        getEditableText().append(text);
        this.ignoreChanges = false;
    }

    @Override
    protected final void onSelectionChanged(int start, int end)
    {
        GameApp.getInstance().runOnGameThread(new SelectionChangedRunnable(this, start, end));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus)
        {
            // Reopens the keyboard only if the game had it open and this field still has focus.
            if (hasFocus() && VirtualKeyboardHandler.keyboardActive)
            {
                VirtualKeyboardHandler.showKeyboard();
            }
            GameApp gameApp = GameApp.getInstance();
            if (gameApp != null)
            {
                gameApp.getInputDialog().applyWindowFlags();
                gameApp.restoreWindowState();
            }
        }
    }
}
