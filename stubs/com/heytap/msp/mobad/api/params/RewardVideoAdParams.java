/*
 * Stand-in for the OPPO ad SDK, not the real SDK: reward video parameters.
 * The stand-in reads none of them, so the builder keeps nothing.
 */
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {

    public static class Builder {

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
