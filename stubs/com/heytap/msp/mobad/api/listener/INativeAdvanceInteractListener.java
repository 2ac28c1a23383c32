/*
 * Stand-in for the OPPO ad SDK, not the real SDK: declares only the
 * native ad interaction listener methods that the project's classes implement.
 */
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {
    void onShow();

    void onClick();

    void onError(int code, String msg);
}
