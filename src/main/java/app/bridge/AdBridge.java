package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import app.ad.manager.AdManager;
import app.ad.manager.BannerTask;
import app.ad.manager.ConfigLoader;
import app.ad.manager.FloatIconPosTask;
import app.ad.manager.FloatIconTask;
import app.ad.manager.FullScreenVideoTask;
import app.ad.manager.HideFloatIconTask;
import app.ad.manager.InterstitialTask;
import app.ad.manager.MoreGameTask;
import app.ad.manager.PrivacyTask;
import app.ad.prefs.PrefsStore;
import app.ad.log.AdLog;
import app.ad.handler.AdCallback;
import app.ad.handler.AdConfigListener;
import app.ad.handler.AdEventSink;
import app.ad.handler.AdInitParams;
import app.ad.handler.AdLoader;
import app.ad.handler.AdPlacement;
import app.ad.handler.AdPlatform;
import app.ad.handler.AdPluginHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBridge {

    // 隐藏底部状态栏
    public static void hideNavbar(Activity activity) {
        AdManager.hideSystemUi(activity);
    }

    public static void fullScreen(Activity activity) {
        AdManager.enableNotchDisplay(activity);
    }


    public static String getCanonicalClassName () {
        Log.d("showBanner", "showBanner: " + AdBridge.class.getCanonicalName());
        return AdBridge.class.getCanonicalName();
    }

    // 分发 Application 事件
    public static void doApplication(Context activity) {
        AdManager.dispatchApplication(activity);
    }

    /**
     * 初始化
     */
    public static void init(Context context, AdConfigListener adConfigListener, AdEventSink sink, AdInitParams adInitParams, AdCallback callback) {
        AdManager.appContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        AdManager.displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(AdManager.displayMetrics);
        PrefsStore.init(context);
        // 设置导航栏
        AdManager.hideSystemUi((Activity) context);
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            AdManager.sdkConfig.version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdManager.buildConfigJson();
        for (AdLoader payHandler : AdManager.payHandlers.values()) {
            payHandler.load(context, sink, adInitParams, callback);
        }
        // 初始化 统计
        for (AdPluginHandler cal : AdManager.statisticsHandlers.values()) {
            cal.init(context, adInitParams);
        }
        // 初始化广告
        for (AdPlatform adhandle:AdManager.adHandlers.values()){
            adhandle.init(context, sink,adConfigListener, callback, adInitParams);
            if (AdManager.isInitialized) {
                try {
                    JSONObject appConfig = ConfigLoader.loadConfig(AdManager.appContext);
                    if (appConfig.has("video_pos_id")) {
                        JSONObject toConfig = AdManager.configJson;
                        AdManager.mergeJson(toConfig, appConfig);
                        AdManager.configJson = toConfig;
                        // 请求成功、失败 触发时机
                        HashMap<String, Object> event = new HashMap<>();
                        event.put("index", 1);
                        AdManager.reportEvent("request_success", event);
                    }
                    AdManager.isEnabled = false;
                    AdManager.loadNativeInterstitial();
                    AdManager.loadNativeBanner();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        //分享平台初始化
        for (AdPlacement value : AdManager.shareHandlers.values()) {
            value.load(context, adInitParams,callback);
        }
    }

    public static void setLocalConfig(String text) {
        // 获取Native中存储的config及广告控制
        AdLog.log(AdManager.sdkConfig.adName + "：接收到Native客户端数据>>>>" + text, " localConfig.toString().equals(data)==", AdManager.configJson.toString().equals(text));
        try {
            if (AdManager.configJson.toString().equals(text)) {
                AdManager.isInitialized = true;
                ConfigLoader.useCachedConfig(AdManager.appContext);
                // 请求成功、失败 触发时机
                HashMap<String, Object> event = new HashMap<>();
                event.put("index", 1);
                AdManager.reportEvent("request_error", event);
            } else {
                AdManager.isInitialized = false;
                JSONObject other = new JSONObject(text);
                JSONObject toConfig = AdManager.configJson;
                AdManager.mergeJson(toConfig, other);
                AdManager.configJson = toConfig;
                ConfigLoader.saveConfig(AdManager.appContext, text);
                if (!AdManager.isEnabled) {
                    return;
                }
                AdManager.isEnabled = false;
                AdManager.loadNativeInterstitial();
                AdManager.loadNativeBanner();
            }
        } catch (Exception jsonException) {
            AdManager.getConfigString();
            jsonException.printStackTrace();
        }
    }

    public static String getLocalConfig() {
        return AdManager.getConfigString();
    }

    public static void isLog(Boolean isLog){
        AdLog.setEnabled(isLog);
    }

    public static void showToast(String msg) {
        AdManager.showToast(msg);
    }

    public static void showVideo(String str) {
        AdManager.showVideo();
    }

    public static void showVideo() {
        AdManager.showVideo();
    }


    public static void gameExit() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>:退出游戏");
        for (AdPlatform adhandle:AdManager.adHandlers.values()){
            adhandle.gameExit();
        }
    }

    //隐藏banner
    public static void hideBanner(String str) {
        AdManager.hideBanner(str);
    }
    public static void hideBanner(double str) {
        AdManager.hideBanner("");
    }


    //显示悬浮按钮
    public static void showFloatIcon(float x, float y) {
        ((Activity) AdManager.appContext).runOnUiThread(new FloatIconPosTask(x,y));
    }
    //显示悬浮按钮
    public static void showFloatIcon(int x, int y) {
        ((Activity) AdManager.appContext).runOnUiThread(new FloatIconPosTask(x,y));
    }
    //显示悬浮按钮
    public static void showFloatIcon(double x, double y) {
        ((Activity) AdManager.appContext).runOnUiThread(new FloatIconTask(x,y));
    }
//隐藏悬浮按钮
    public static void hideFloatIcon() {
        ((Activity) AdManager.appContext).runOnUiThread(new HideFloatIconTask());
    }


    // 显示全屏视频
    public static void showFullScreenVideo() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>:显示全屏视频");
        ((Activity) AdManager.appContext).runOnUiThread(new FullScreenVideoTask());
    }


    /**
     * banner 调用
     */
    public static void showBanner(String str) {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>:调用banner");
        ((Activity) AdManager.appContext).runOnUiThread(new BannerTask(str));
    }

    /**
     * InterstitialAd 调用
     */
    public static void showInterstitial() {
        AdLog.log(AdManager.sdkConfig.adName, "Native: ShowInterstitial >>>> " + "222222" + " 调用插屏广告");
        AdLog.log(AdManager.sdkConfig.adName, ">>>>:显示插屏");
        ((Activity) AdManager.appContext).runOnUiThread(new InterstitialTask());
    }

    /**
     * 互推服
     */
    public static void showMutualGame() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>:showMutualGame");
        try {
            String mutual = AdManager.configJson.getString("mutual");
            if (mutual.equals("native"))
            {
                for (AdPlatform adhandle :
                        AdManager.adHandlers.values()) {
                    adhandle.gotoYSIntent();
                }
            }
            else if(mutual.equals("mini"))
            {
                for (AdPlatform adhandle :
                        AdManager.adHandlers.values()) {
                    adhandle.gotoMiniGameIntent();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 更多游戏
     */
    public static void showNativeMoreGame() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>:更多游戏");
        ((Activity) AdManager.appContext).runOnUiThread(new MoreGameTask());
    }

    /**
     * 隐私协议
     */
    public static void showPrivacyAgreement() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>:隐私政策");
        ((Activity) AdManager.appContext).runOnUiThread(new PrivacyTask());
    }

    /**
     * 震动
     */
    public static void vibrateShort() {
        Vibrator vibrator = (Vibrator) AdManager.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
    }

    /**
     * 震动
     */
    public static void vibrateLong() {
        Vibrator vibrator = (Vibrator) AdManager.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(400);
    }


    public static void doStart() {
        for (AdPlatform platform : AdManager.adHandlers.values()) {
            platform.doStart();
        }
        for (AdPluginHandler cal : AdManager.statisticsHandlers.values()) {
            cal.doStart();
        }
    }

    public static void doStop() {
        for (AdPlatform platform : AdManager.adHandlers.values()) {
            platform.doStop();
        }
        for (AdPluginHandler cal : AdManager.statisticsHandlers.values()) {
            cal.doStop();
        }
    }

    public static void doNewIntent(Intent intent) {
        for (AdPlatform platform : AdManager.adHandlers.values()) {
            platform.doNewIntent(intent);
        }
        for (AdPluginHandler cal : AdManager.statisticsHandlers.values()) {
            cal.doNewIntent(intent);
        }
    }

    public static void doPause() {
        for (AdPlatform platform: AdManager.adHandlers.values()) {
            platform.doPause();
        }
        for (AdPluginHandler cal : AdManager.statisticsHandlers.values()) {
            cal.doPause();
        }
    }

    public static void doResume() {
        for (AdPlatform platform : AdManager.adHandlers.values()) {
            platform.doResume();
        }
        for (AdPluginHandler cal : AdManager.statisticsHandlers.values()) {
            cal.doResume();
        }
    }

    public static void doDestroy() {
        for (AdPlatform platform : AdManager.adHandlers.values()) {
            platform.doDestroy();
        }
        for (AdPluginHandler cal : AdManager.statisticsHandlers.values()) {
            cal.doDestroy();
        }
    }

    public static void doRestart() {
        for (AdPlatform platform : AdManager.adHandlers.values()
        ) {
            platform.doRestart();
        }
        for (AdPluginHandler cal : AdManager.statisticsHandlers.values()) {
            cal.doRestart();
        }
    }
}
