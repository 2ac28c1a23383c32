/*
 * Stand-in for the OPPO ad SDK, not the real SDK: declares only the
 * interstitial video listener methods that the project's classes implement.
 */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoPlayComplete();

    void onAdFailed(int code, String msg);

    void onAdFailed(String msg);
}
