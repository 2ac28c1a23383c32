/*
 * Stand-in for the OPPO ad SDK, not the real SDK. It answers init at once
 * (posted on the main looper): it keeps the app id and answers onSuccess(),
 * or onFailed(msg) for an empty app id. It keeps the position ids that have
 * no fill: empty unless a test adds to noFillIds; every stand-in ad asks it
 * before it answers.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInitListener;

import java.util.HashSet;
import java.util.Set;

public class MobAdManager {
    public static MobAdManager instance = null;

    /** Test hook: position ids that get no fill. */
    public Set<String> noFillIds = new HashSet<String>();

    /** The app id of the last init that succeeded; null before. */
    public String appId = null;

    public static synchronized MobAdManager getInstance() {
        if (instance == null) {
            instance = new MobAdManager();
        }
        return instance;
    }

    public void init(Context context, String appId, InitParams params) {
        init(context, appId, params, null);
    }

    public void init(Context context, final String appId, InitParams params, final IInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.equals("")) {
                    if (listener != null) {
                        listener.onFailed("empty appId");
                    }
                } else {
                    MobAdManager.this.appId = appId;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }
        });
    }
}
