/*
 * Stand-in for the OPPO ad SDK, not the real SDK: splash parameters whose
 * builder just holds the values it is given.
 */
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
    public long    fetchTimeout    = 0;
    public boolean showPreLoadPage = false;
    public String  title           = null;
    public String  desc            = null;

    public static class Builder {
        public long    fetchTimeout    = 0;
        public boolean showPreLoadPage = false;
        public String  title           = null;
        public String  desc            = null;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setShowPreLoadPage(boolean showPreLoadPage) {
            this.showPreLoadPage = showPreLoadPage;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public SplashAdParams build() {
            SplashAdParams params = new SplashAdParams();
            params.fetchTimeout = fetchTimeout;
            params.showPreLoadPage = showPreLoadPage;
            params.title = title;
            params.desc = desc;
            return params;
        }
    }
}
