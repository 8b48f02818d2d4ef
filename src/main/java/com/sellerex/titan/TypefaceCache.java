/*
 * Loads each font asset once per process: the first request for a name creates the Typeface, and
 * later requests return that same object from the static map.
 */
package com.sellerex.titan;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

final class TypefaceCache
{
    private static Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    public static Typeface loadTypeface(Context context, String assetName)
    {
        Typeface typeface;
        if (typefaceCache.containsKey(assetName))
        {
            typeface = typefaceCache.get(assetName);
        }
        else
        {
            // If createFromAsset throws, nothing is stored, so the next call for that name tries
            // again.
            typeface = Typeface.createFromAsset(context.getAssets(), assetName);
            typefaceCache.put(assetName, typeface);
        }
        return typeface;
    }
}
