/*
 * Game-thread step that reports the like flag, the share count held by LikesCheckCallback and the
 * object URL from the original ShareLikesCallback to facebookLinkStatistics.
 */
package com.sellerex.titan;

final class LinkStatisticsTask implements Runnable
{
    final LikesCheckCallback parent;
    final boolean hasLikes;

    LinkStatisticsTask(LikesCheckCallback parent, boolean hasLikes) {
        this.parent = parent;
        this.hasLikes = hasLikes;
    }

    public void run()
    {
        NativeFacebookManager.facebookLinkStatistics(hasLikes, parent.shareCount, parent.parent.objectUrl);
    }
}
