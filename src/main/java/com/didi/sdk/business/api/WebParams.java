/*
 * Carries the options for opening a web page, built with Options.Builder; each Options is fixed
 * once built.
 */
package com.didi.sdk.business.api;

/** Parameters for opening a web page. */
public class WebParams {

    public static class Options {
        public final String title;

        /**
         * Copies the builder's title, so later builder changes do not reach an Options already
         * built.
         */
        private Options(Builder builder) {
            title = builder.title;
        }

        public static class Builder {
            private String title;

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
