/*
 * Rejects any insertion that holds a character at or above U+0080 by returning an empty
 * replacement, and returns null to keep pure ASCII unchanged, so pasting "café" inserts nothing.
 */
package com.sellerex.titan;

import android.text.InputFilter;
import android.text.Spanned;

final class AsciiInputFilter implements InputFilter
{

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        while (start < end)
        {
            if (source.charAt(start) >= '\u0080')
            {
                return "";
            }
            start++;
        }
        return null;
    }
}
