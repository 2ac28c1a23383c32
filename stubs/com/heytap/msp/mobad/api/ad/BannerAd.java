/*
 * Stand-in for the OPPO ad SDK, not the real SDK. getAdView() is a plain
 * View made once; loadAd() answers later, on the main looper: onAdReady(),
 * onAdShow(), or for an id in MobAdManager's noFillIds onAdFailed(int, String),
 * then onAdFailed(String).
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    public final String      posId;
    public final View        adView;
    public IBannerAdListener listener = null;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        this.adView = new View(activity);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        final IBannerAdListener l = listener;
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
                    l.onAdShow();
                }
            }
        });
    }
}
