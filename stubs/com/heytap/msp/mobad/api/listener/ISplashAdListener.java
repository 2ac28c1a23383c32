/*
 * Stand-in for the OPPO ad SDK, not the real SDK: declares only the
 * splash listener methods that the project's classes implement.
 */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String s);

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(int code, String msg);

    void onAdFailed(String msg);
}
