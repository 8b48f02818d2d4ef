package com.sellerex.titan;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects the whole inserted text if any character is outside 7-bit ASCII.
 */
final class AsciiInputFilter implements InputFilter
{

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4)
    {
        while (i < i2)
        {
            if (charSequence.charAt(i) >= '\u0080')
            {
                // Returning an empty string drops the insertion; returning null keeps it as is.
                return "";
            }
            i++;
        }
        return null;
    }
}
