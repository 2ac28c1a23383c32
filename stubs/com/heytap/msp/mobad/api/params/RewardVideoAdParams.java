/*
 * Stand-in for the OPPO ad SDK, not the real SDK: reward video parameters
 * whose builder just holds the values it is given.
 */
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
    public long fetchTimeout = 0;

    public static class Builder {
        public long fetchTimeout = 0;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public RewardVideoAdParams build() {
            RewardVideoAdParams params = new RewardVideoAdParams();
            params.fetchTimeout = fetchTimeout;
            return params;
        }
    }
}
