package com.sellerex.titan;

/**
 * Lets the SDK ask TagsProvider for the metadata whenever it needs it.
 */
final class SetMetadataCallbackTask implements Runnable {

    /**
     * Each run hands over a new TagsProvider. This task keeps no state.
     */
    public final void run()
    {
        com.helpshift.support.dl.setMetadataCallback(new TagsProvider());
    }
}
