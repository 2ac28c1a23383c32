/*
 * Stand-in for the OPPO ad SDK, not the real SDK. Later, on the main looper,
 * loadAd() answers onAdReady() (or for an id in MobAdManager's noFillIds
 * onAdFailed(int, String), then onAdFailed(String)) and showAd() answers
 * onAdShow().
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    public final String            posId;
    public IInterstitialAdListener listener = null;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final IInterstitialAdListener l = listener;
        if (l == null) {
            return;
        }
        final boolean noFill = MobAdManager.getInstance().noFillIds.contains(posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    l.onAdFailed(1, "no fill: " + posId);
                    l.onAdFailed("no fill: " + posId);
                } else {
                    l.onAdReady();
                }
            }
        });
    }

    public void showAd() {
        final IInterstitialAdListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
            }
        });
    }
}
