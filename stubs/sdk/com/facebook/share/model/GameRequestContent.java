// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this game calls.
package com.facebook.share.model;

public final class GameRequestContent {

    public String message;
    public String title;
    public String data;
    public String to;

    public static final class Builder {

        private final GameRequestContent content = new GameRequestContent();

        public Builder setMessage(String message) {
            content.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            content.title = title;
            return this;
        }

        public Builder setData(String data) {
            content.data = data;
            return this;
        }

        public Builder setTo(String to) {
            content.to = to;
            return this;
        }

        /**
         * This build() returns the builder's one object, so later setter calls change it; the
         * SDK's build() makes a new object each time.
         */
        public GameRequestContent build() {
            return content;
        }
    }
}
