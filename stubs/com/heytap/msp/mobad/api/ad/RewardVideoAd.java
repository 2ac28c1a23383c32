/*
 * Stand-in for the OPPO ad SDK, not the real SDK. Later, on the main looper,
 * loadAd() answers onAdSuccess() and the ad is ready (or for an id in
 * MobAdManager's noFillIds onAdFailed(int, String), then onAdFailed(String),
 * and it stays not ready); showAd() makes it not ready and answers
 * onVideoPlayStart(), onVideoPlayComplete(), onReward(), then the player
 * closes: onVideoPlayClose(0).
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    public final String                 posId;
    public final IRewardVideoAdListener listener;
    public boolean                      ready = false;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        final boolean noFill = MobAdManager.getInstance().noFillIds.contains(posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    ready = false;
                    listener.onAdFailed(1, "no fill: " + posId);
                    listener.onAdFailed("no fill: " + posId);
                } else {
                    ready = true;
                    listener.onAdSuccess();
                }
            }
        });
    }

    public void loadAd(RewardVideoAdParams params) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
                listener.onVideoPlayComplete();
                listener.onReward();
                listener.onVideoPlayClose(0);
            }
        });
    }
}
