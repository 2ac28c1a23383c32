/*
 * Stand-in for the OPPO ad SDK, not the real SDK: splash parameters. The
 * stand-in reads none of them, so the builder keeps nothing.
 */
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {

    public static class Builder {

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public Builder setShowPreLoadPage(boolean showPreLoadPage) {
            return this;
        }

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setDesc(String desc) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
