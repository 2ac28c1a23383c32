/*
 * Stand-in for the OPPO ad SDK, not the real SDK. The constructor starts the
 * splash; later, on the main looper, a filled position id answers onAdShow(),
 * onAdShow(String), then onAdDismissed(); an id in MobAdManager's noFillIds,
 * or any id while MobAdManager has no app id (not initialised), answers
 * onAdFailed(int, String), then onAdFailed(String).
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    public final String            posId;
    public final ISplashAdListener listener;
    public boolean                 destroyed = false;

    public SplashAd(Activity activity, final String posId, final ISplashAdListener listener, SplashAdParams params) {
        this.posId = posId;
        this.listener = listener;
        final boolean noFill = MobAdManager.getInstance().noFillIds.contains(posId)
                || MobAdManager.getInstance().appId == null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (noFill) {
                    listener.onAdFailed(1, "no fill: " + posId);
                    listener.onAdFailed("no fill: " + posId);
                } else {
                    listener.onAdShow();
                    listener.onAdShow(posId);
                    listener.onAdDismissed();
                }
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }
}
