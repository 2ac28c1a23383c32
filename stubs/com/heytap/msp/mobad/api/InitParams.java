/*
 * Stand-in for the OPPO ad SDK, not the real SDK: init parameters whose
 * builder just holds the values it is given.
 */
package com.heytap.msp.mobad.api;

public class InitParams {
    public boolean debug = false;

    public static class Builder {
        public boolean debug = false;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            InitParams params = new InitParams();
            params.debug = debug;
            return params;
        }
    }
}
