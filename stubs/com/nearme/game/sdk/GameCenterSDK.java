/*
 * Stand-in for the OPPO game centre SDK, not the real SDK. init() keeps the
 * context; jumpLeisureSubject() starts an ACTION_VIEW Intent for
 * GAME_CENTRE_URI from it; onExit() answers later, on the main looper, as if
 * the player confirmed: exitGame(); doGetVerifiedInfo() answers later as a
 * player not yet verified who may go on playing: onFailure(msg, 1012), unless
 * a test set verifiedAge (then onSuccess(verifiedAge)) or verifiedCode.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    public static final String GAME_CENTRE_URI = "oaps://gc/leisure";

    /** Test hooks: the answer of doGetVerifiedInfo(). */
    public static String verifiedAge  = null;
    public static int    verifiedCode = 1012;

    public static GameCenterSDK instance = null;
    public static Context       context  = null;

    public static void init(String appSecret, Context context) {
        GameCenterSDK.context = context;
    }

    public static synchronized GameCenterSDK getInstance() {
        if (instance == null) {
            instance = new GameCenterSDK();
        }
        return instance;
    }

    public void jumpLeisureSubject() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GAME_CENTRE_URI));
        context.startActivity(intent);
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.exitGame();
            }
        });
    }

    public void doGetVerifiedInfo(final ApiCallback callback) {
        final String age = verifiedAge;
        final int code = verifiedCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (age != null) {
                    callback.onSuccess(age);
                } else {
                    callback.onFailure("player not verified", code);
                }
            }
        });
    }
}
