/*
 * Stand-in for the OPPO ad SDK, not the real SDK: init parameters. The
 * stand-in reads none of them, so the builder keeps nothing.
 */
package com.heytap.msp.mobad.api;

public class InitParams {

    public static class Builder {

        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
