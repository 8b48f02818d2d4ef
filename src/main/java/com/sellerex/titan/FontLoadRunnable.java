/*
 * Turns a font name into a path, loads the typeface from it, and hands the result to the UI thread
 * to set on the dialog's text field. A blank or whitespace-only path, or a null typeface, leaves
 * the field unchanged.
 */
package com.sellerex.titan;

import android.graphics.Typeface;

final class FontLoadRunnable implements Runnable {

    final InputDialog dialog;
    final String fontName;

    FontLoadRunnable(InputDialog dialog, String fontName) {
        this.dialog = dialog;
        this.fontName = fontName;
    }

    public final void run()
    {
        String fontPath = GameApp.getFontPath(fontName);
        if ((fontPath != null) && (fontPath.trim().length() > 0)) {
            Typeface typeface = TypefaceCache.loadTypeface(dialog.activity, fontPath);

            if (typeface != null)
            {
                dialog.activity.runOnUiThread(new TypefaceApplyRunnable(this, typeface));
            }
        }
    }
}
