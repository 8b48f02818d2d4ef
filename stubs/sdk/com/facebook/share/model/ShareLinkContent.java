// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {

    public String contentTitle;
    public String contentDescription;
    public Uri contentUrl;
    public Uri imageUrl;

    public static final class Builder {

        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentTitle(String title) {
            content.contentTitle = title;
            return this;
        }

        public Builder setContentDescription(String description) {
            content.contentDescription = description;
            return this;
        }

        public Builder setContentUrl(Uri url) {
            content.contentUrl = url;
            return this;
        }

        public Builder setImageUrl(Uri url) {
            content.imageUrl = url;
            return this;
        }

        /**
         * This build() hands back the same object the builder keeps filling; the SDK's build()
         * copies into a new ShareLinkContent on each call.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
