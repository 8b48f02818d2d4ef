/*
 * Runs on the UI thread after FontLoadRunnable posts it. It sets the loaded typeface on the
 * dialog's text field, replacing the default that showInput applied.
 */
package com.sellerex.titan;

import android.graphics.Typeface;

final class TypefaceApplyRunnable implements Runnable {

    final FontLoadRunnable parent;
    final Typeface typeface;

    TypefaceApplyRunnable(FontLoadRunnable parent,Typeface typeface) {
        this.parent = parent;
        this.typeface = typeface;
    }

    public final void run()
    {
        parent.dialog.editText.setTypeface(typeface);
    }
}
