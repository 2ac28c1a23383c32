/*
 * Stand-in for the OPPO ad SDK, not the real SDK: declares only the
 * reward video listener methods that the project's classes implement.
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(int code, String msg);

    void onAdFailed(String msg);

    void onAdClick(long time);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayClose(long time);

    void onVideoPlayError(String msg);

    void onReward(Object... args);
}
