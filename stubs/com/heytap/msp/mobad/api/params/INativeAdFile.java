/*
 * Stand-in for the OPPO ad SDK, not the real SDK: a native ad's image file,
 * which answers only its URL.
 */
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
