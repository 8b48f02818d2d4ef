/*
 * Returns a copy of the shared metadata map. When the tags array is non-empty, the copy also gets
 * the last tags under "hs-tags", and the shared map itself is left unchanged.
 */
package com.sellerex.titan;

import com.helpshift.support.b_2;

import java.util.HashMap;

final class TagsProvider implements b_2 {

    @Override
    public final HashMap<String,Object> a() {
        HashMap tagsMap = new HashMap(HelpshiftTitan.metadata);
        if (HelpshiftTitan.tags.length > 0) {
            tagsMap.put("hs-tags", HelpshiftTitan.lastTags);
        }
        return tagsMap;
    }
}
