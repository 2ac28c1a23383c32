/*
 * Stand-in for the OPPO ad SDK, not the real SDK: declares only the
 * init listener methods that the project's classes implement.
 */
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
