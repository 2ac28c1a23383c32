/*
 * Stand-in for the OPPO ad SDK, not the real SDK. Later, on the main looper,
 * loadAd() answers onAdReady() (or for an id in MobAdManager's noFillIds
 * onAdFailed(int, String), then onAdFailed(String)) and showAd() answers
 * onAdShow(), then onVideoPlayComplete().
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd {
    public final String                       posId;
    public final IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        final boolean noFill = MobAdManager.getInstance().noFillIds.contains(posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onAdFailed(1, "no fill: " + posId);
                    listener.onAdFailed("no fill: " + posId);
                } else {
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onVideoPlayComplete();
            }
        });
    }
}
