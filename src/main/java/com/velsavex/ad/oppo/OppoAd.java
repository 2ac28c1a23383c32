/*
 * Connects a game to an ad SDK (MobAdManager) and to GameCenterSDK, and serves banner,
 * interstitial, reward-video, full-screen-video and splash ads from lists of ad-unit controllers
 * built from JSON config. doApplication must run before init: it fills adConfig, which init reads
 * for the GameCenterSDK secret. init also records the Activity and adds a full-screen overlay
 * holding the banner container. Each show method walks its unit list by index: a ready unit is
 * shown, otherwise it is loaded and the next index is tried. When a list runs out, the code falls
 * back to another ad kind, chosen by config and by the shared full_first_ad and adSpare markers.
 */
package com.velsavex.ad.oppo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ad.handler.AdCallback;
import app.ad.handler.AdConfigListener;
import app.ad.handler.AdEventSink;
import app.ad.handler.AdInitParams;
import app.ad.handler.AdPlatform;
import app.ad.log.AdLog;
import app.ad.manager.AdManager;
import app.ad.prefs.PrefsStore;
import app.ad.types.AdType;
import ad.nativead.BannerController;
import ad.nativead.DismissHandler;
import ad.nativead.InterstitialController;
import app.ad.units.oppo.InterstitialVideoItem;
import app.ad.platform.nativead.Layouts;
import ad.nativead.LoadingDialog;
import ad.nativead.NativeBannerController;
import ad.nativead.NativeInterstitialController;
import app.ad.units.oppo.RewardVideoItem;
import ad.nativead.ViewIds;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.AdEventConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all per-platform ad state in public fields shared with the controller classes it creates,
 * which receive this instance in their constructors.
 */
public class OppoAd implements AdPlatform {

    /**
     * Key passed to AdManager.getAdConfig in doApplication to fetch this platform's AdConfig.
     */
    public String name = "OppoAd";
    /**
     * Set to this instance inside init, so it stays null until init has run.
     */
    public static OppoAd instance;
    /**
     * Filled by doApplication, and init dereferences it for appSecret, so init must not run before
     * doApplication.
     */
    public AdConfig adConfig = null;
    /**
     * Stored as a Context but cast to Activity almost everywhere, so init must receive an Activity
     * or the first UI call throws ClassCastException.
     */
    public Context _app = null;
    /**
     * Bottom-aligned child of rootContainer; hideBanner empties it and hideDefaultBanner only
     * makes it invisible.
     */
    public RelativeLayout bannerContainer = null;
    /**
     * Full-screen RelativeLayout that init lays over the Activity content with addContentView.
     */
    public RelativeLayout rootContainer = null;
    public RewardVideoAd mRewardVideoAd = null;
    public BannerAd mBannerAd = null;
    public AdConfigListener _iAdListeners = null;
    public List<NativeBannerController> bannerList = null;
    public List<NativeInterstitialController> nativeInterstitialList = null;
    public List<NativeInterstitialController> noblelist = null;
    public InterstitialVideoAd mInterstitialVideoAd = null;
    /**
     * Epoch-millisecond marker for the reward video that checkAdIsOverdue compares against; 0 or
     * less means no load time, which counts as not overdue.
     */
    public long defaultVideoIsReadyTime = 0;
    public long interstitialVideoAdReadyTime = 0;
    /**
     * Maximum ad age in seconds used by checkAdIsOverdue: 10 * 60 = 600 seconds.
     */
    public long adOverdueTime = 10 * 60;// 10分钟

    public int interstitialcount = 0;
    /**
     * Minimum seconds between splash ads shown by doRestart; it is reread from config on each
     * restart and falls back to 60 if that read throws.
     */
    public int splash_interval_time = 60;
    /**
     * When true, the interstitial waterfalls show a loaded unit or load it and try the next index;
     * when false they only call load on the unit at the current index.
     */
    public boolean preLoadAd = true;
    public boolean videostate = true;
    public boolean rewardVideoLoadShow = false;
    public boolean isBannerClose = false;
    public boolean bool = false;
    public boolean interstitialVideoAdIsReady = false;
    public boolean insertVideoLoadShow = false;
    public boolean isExitGameFullScreen = false;
    public boolean insertVideoIsPlayIng = false;
    /**
     * Checked by showBanner and by the banner refresh timer, which skip or hide the banner while
     * this is set and the isInterstitalhideBanner config is on.
     */
    public boolean isShowInterstitial = false;

    //    原生 banner的状态
    public boolean isShowBanner = false;
    /**
     * Set by hideBanner(String) and cleared by showBanner and showBan; isShowBanner on the line
     * above is what showBanner checks before its first showBan in timer mode.
     */
    public boolean isHideBanner = false;
    public OppoAd _OppoAd = null;
    public String adSpare = "default";
    /**
     * Self-reposting banner refresh timer created by showBanner; hideBanner(String) cancels it and
     * nulls it so the next showBanner starts a fresh loop.
     */
    public Handler _handler = null;
    /**
     * Last banner location given to showBanner, reused by the refresh timer and by doRestart to
     * show the banner again.
     */
    public String _location = null;

    /**
     * Maps each location string to its native_banner_configs entry, whose st_banner_height and
     * st_banner_width values size the banner for that location.
     */
    public Map<String, JSONObject> bannerConfig = new HashMap<String, JSONObject>();
    /**
     * Counts showInterstitial calls; it only grows and is never reset here.
     */
    public int requestInterstitialCount = 0;
    /**
     * Shared fallback marker: "video", "splash" or "out" tells an exhausted video or splash
     * waterfall where to go next, and "" stops further fallback; showFullScreenVideo sets it from
     * config and gameExit sets "out".
     */
    public String full_first_ad = "";

    /**
     * Interstitial-video units in config order; showInterstitialVideo walks them by index.
     */
    public List<InterstitialVideoItem> interstitialVideoList = null;

    /** 原生广告 *************************/
    public static int nativeInterstitialCount = 1;
    /**
     * Refreshed from native_style_level before each native interstitial request and set to 3 if
     * that read throws.
     */
    public static int nativeStyleLevel = 3;

    /**
     * Set to the dialog returned by builder1.show() in ysxy, so the agree button can dismiss it.
     */
    public AlertDialog alertd = null; // 隐私政策对话框

    public String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取一次免费复活机会";
    public String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以获取一次免费复活机会";
    public String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以获取一次免费复活机会";

    public String mRewardTips = "";


    /** 激励广告 *************************/
    public List<RewardVideoItem> rewardVideoList = null;


    /**
     * Lazily created default-format banner and interstitial controllers; each is built once and
     * reused for every later request.
     */
    public BannerController _autoBannerAd = null;
    public InterstitialController _autoInterstitalAd = null;


    /**
     * Request code passed to ActivityCompat.requestPermissions; the grant result is delivered to
     * the Activity under this code.
     */
    public final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Cleared and refilled on every checkAndRequestPermissions call, so it only ever lists the
     * permissions missing at that moment.
     */
    public List<String> mNeedRequestPMSList = new ArrayList<String>();


    public static int default_layout = 0;


    /**
     * The AdPlatform lifecycle hooks from doStart to doDestroy have no work to do here and are
     * empty.
     */
    @Override
    public void doStart() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnConfigurationChanged(Configuration config) {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doDestroy() {

    }

    /**
     * Reads the app_key meta-data from the manifest only to log it; a missing package is logged
     * rather than rethrown.
     */
    @Override
    public void doAttachBaseContext(Context base) {
        try{
            // GET_META_DATA is needed, otherwise appInfo.metaData is not filled in.
            ApplicationInfo appInfo = base.getPackageManager().getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);
          String  app_key = appInfo.metaData.getString("app_key");
        Log.w(AdManager.sdkConfig.adName, ">>>doAttachBaseContext:初始化oppoad  app_key : " + app_key);
        }catch (PackageManager.NameNotFoundException e) {
            e.getLocalizedMessage();
            Log.w(AdManager.sdkConfig.adName, ">>>doAttachBaseContext:初始化oppoad失败");
        }

    }



    /**
     * Runs at application start: loads this platform's config and initializes the ad SDK with its
     * app_id before any ad unit is created.
     */
    @Override
    public void doApplication(Context app) {
        adConfig = AdManager.getAdConfig(name);
        Log.w(AdManager.sdkConfig.adName, ">>>doApplication--->app_id：" + adConfig.app_id);
        // Debug mode is switched off for the SDK.
        InitParams params = new InitParams.Builder()
                .setDebug(false)
                .build();
        MobAdManager.getInstance().init(app, adConfig.app_id, params);

        // Reports an "open" event with index 1; any failure while reporting is printed and
        // ignored, so startup continues.
        try {
            final HashMap<String, Object> params2 = new HashMap<String, Object>();
            params2.put("index", 1);
            AdManager.reportEvent("open", params2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the app comes back to the foreground, shows the banner again at the last location, then
     * decides whether a splash ad is due.
     */
    @Override
    public void doRestart() {
        try {
            // _location is null until showBanner has been called once, so no banner is shown
            // before the game has asked for one.
            if (_location != null) {
                showBan(_location);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // splash_time holds the epoch milliseconds of the last splash trigger or exit; 0 when it
        // was never stored, which makes the elapsed time very large.
        long closeTime = PrefsStore.prefs.getLong("splash_time", 0);
        try {
            splash_interval_time = AdManager.getIntConfig("splash_interval_time");
        } catch (Exception e) {
            splash_interval_time = 60;
            e.printStackTrace();
        }

        Log.i("doRestart", (System.currentTimeMillis() - closeTime) + "doRestart: " + AdManager.getBooleanConfig("isSplash"));

        // Example: with interval 60 and splash_time stored 90000 ms ago, 90000/1000 = 90 >= 60, so
        // a splash shows if isSplash is on. An interval of 0 or less turns off the timed path, but
        // AdManager.isBannerShowing being set still forces a splash.
        if ((splash_interval_time > 0 && ((System.currentTimeMillis() - closeTime) / 1000) >= splash_interval_time && AdManager.getBooleanConfig("isSplash")) || AdManager.isBannerShowing) {
            // The timestamp is reset before the splash is shown, so the next restart has to wait a
            // full interval again.
            PrefsStore.putLong("splash_time", System.currentTimeMillis());
            AdManager.isBannerShowing = false;
            ((Activity)_app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Portrait and landscape use different SDK splash classes, so the orientation
                    // string from sdkConfig selects the method.
                    if (AdManager.sdkConfig.screenOrientation.equals("portrait")) { //竖屏
                        portraitSplashAd(0);
                    } else {
                        landscapeSplashAd(0);
                    }
                }
            });
        }
    }

    /**
     * Opens the game center's leisure-game page through GameCenterSDK and logs the call.
     */
    @Override
    public void showNativeMoreGame() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
        AdLog.log(AdManager.sdkConfig.adName, "Native: showMoreGame >>>> 调用原生更多游戏");
    }



    // 开屏广告
    public SplashAd portraitSplash = null;
    /**
     * Current splash ad object; the listener destroys it and nulls it on dismiss or failure, so
     * each splash is released exactly where it ends.
     */
    public LandSplashAd landscapeSplash = null;

    /**
     * Shows GameCenterSDK's exit prompt and, depending on the exit_ad config, also fires an ad at
     * the same moment.
     */
    @Override
    public void gameExit() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>:点击游戏退出");
        // Reports that the exit prompt was shown; the click event is reported only if the player
        // confirms in the callback.
        _iAdListeners.reportEvent(AdEventConfig.key.game_exit_show, AdEventConfig.game_exit_show);

        boolean exitRequested = false;
        try {
            // The callback runs only if the player confirms exit: it reports the click, kills the
            // game process and then sleeps one second.
            GameCenterSDK.getInstance().onExit((Activity)_app, new GameExitCallback() {
                @Override
                public void exitGame() {
                    AdLog.log(name, ">>>>:杀死进程退出游戏");
                    _iAdListeners.reportEvent(AdEventConfig.key.game_exit_click, AdEventConfig.game_exit_click);
                    AppUtil.exitGameProcess(_app);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Records that the exit prompt is already registered, so the catch block does not
            // register it a second time.
            exitRequested = true;

            // Example: exit_ad 1 shows an interstitial video, 2 the interstitial waterfall, 3 a
            // splash for the current orientation, and 0 or any other value shows nothing.
            if (!AdManager.configJson.isNull("exit_ad")) {
                // Updating splash_time here keeps doRestart from starting another splash right
                // after this exit ad.
                PrefsStore.putLong("splash_time", System.currentTimeMillis());
                int ad = AdManager.getIntConfig("exit_ad");

                // Cases 1 and 3 set full_first_ad to "out", so if their waterfall runs dry, splash
                // falls back to interstitial video.
                switch (ad) {
                    case 0:
                        break;
                    case 1: {
                        AdLog.log(name, ">>>>:退出游戏强弹视频");
                        // With "out", an empty interstitial-video list falls back to the native
                        // interstitial; showInterstitialVideo clears the marker when it does so.
                        full_first_ad = "out";
                        showInterstitialVideo(0);
                        break;
                    }
                    case 2: {
                        AdLog.log(name, ">>>>:退出游戏强弹插屏");
                        showInterstitial();
                        break;
                    }
                    case 3: {
                        AdLog.log(name, ">>>>:退出游戏强弹开屏");
                        full_first_ad = "out";
                        if (AdManager.sdkConfig.screenOrientation.equals("portrait")) { //竖屏
                            portraitSplashAd(0);
                        } else {
                            landscapeSplashAd(0);
                        }
                    }
                }
            }
            // Blocks the calling thread for one second after the prompt and the optional ad have
            // been started.
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure happened after onExit was registered, the prompt is already up and
            // nothing else is done; otherwise a plain exit prompt without event reporting is
            // shown.
            if (exitRequested) return;
            GameCenterSDK.getInstance().onExit((Activity)_app, new GameExitCallback() {
                @Override
                public void exitGame() {
                    AdLog.log(name, ">>>>:杀死进程退出游戏");
                    AppUtil.exitGameProcess(_app);
                }
            });
        }
    }

    /**
     * 显示插屏广告
     */
    @Override
    public void showInterstitial() {
        // Every interstitial request starts with the premium native list (noblelist) at index 0;
        // showChapin takes over only when that list runs out.
        AdLog.log(AdManager.sdkConfig.adName, "===============showInterstitial===============");

        //请求计数
        requestInterstitialCount += 1;
        _iAdListeners.reportEvent(AdEventConfig.key.intersititial_request_all, AdEventConfig.intersititial_request_all);
        // Index 0 starts the waterfall; showNobleInterstitialAd calls itself with higher indexes.
        showNobleInterstitialAd(0);
        //调用插屏广告位置显示
    }

    @Override
    public void gotoMiniGameIntent() {
        String url = "hap://game/com.example.minigame.nearme.gamecenter";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        _app.startActivity(intent);
    }

    @Override
    public void gotoYSIntent() {
        Uri uri = Uri.parse("market://details?id=com.example.game.nearme.gamecenter");
        _app.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
    /**
     * oppo平台默认显示的banner广告
     */
    public void showAdBanner() {
        // Clears any showing banners first, so the default banner never sits on top of a native
        // one.
        try {
            hideBanner();
            // The controller is created once with index 0 and reused; loadBannerAt(0) is called on
            // each request.
            if (_autoBannerAd == null) {
                _autoBannerAd = new BannerController((Activity)_app, this, 0);
            }
            _autoBannerAd.loadBannerAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * oppo平台默认的插屏广告
     */
    public void showInterstitialAd() {
        // Default-format interstitial: reports the request, hides banners, then loads from the
        // reused controller at index 0.
        _iAdListeners.reportEvent(AdEventConfig.key.intersititial_request, AdEventConfig.intersititial_request);
        hideBanner();
        if (_autoInterstitalAd == null) {
            _autoInterstitalAd = new InterstitialController((Activity) _app, this, 0);
        }
        _autoInterstitalAd.loadInterstitialAt(0);
    }

    /**
     * 隐藏oppo平台的banner广告
     */
    public void hideDefaultBanner() {
        // Only hides the container and keeps its child views, unlike hideBanner, which also
        // removes them.
        try {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideFloatIcon() {

    }
    /**
     * Must run after doApplication, because it reads adConfig.appSecret; it also needs an
     * Activity, which it casts from app.
     */
    @Override
    public void init(final Context app, AdEventSink adEventSink, AdConfigListener adListener, AdCallback adCallback, AdInitParams adInitParams) {
        AdLog.log(AdManager.sdkConfig.adName, ">>>init:初始化oppoad");
        _app = app;

        ((Activity) app).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Shows a full-screen loading dialog right away; the rest of init continues on the
                // calling thread without waiting for it.
                LoadingDialog dialog = new LoadingDialog(_app, Layouts.welcome_layout);
                dialog.show();

                // Sends a first message to the dialog's progressHandler at once.
                dialog.progressHandler.sendEmptyMessage(0);
                DismissHandler handler = new DismissHandler(dialog);
                // Posts a message 2000 ms later to a DismissHandler that wraps this dialog.
                handler.sendEmptyMessageDelayed(0, 2000);

                // Width and height of -1 equal MATCH_PARENT, and the decor padding is cleared, so
                // the dialog covers the whole window.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = -1;
                params.height = -1;
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                dialog.getWindow().setAttributes(params);

            }
        });

        // Both _OppoAd and the static instance point at this object; initRewardVideo passes
        // _OppoAd to each RewardVideoItem it creates.
        _OppoAd = this;
        this.instance = this;
        this.interstitialcount = 0;
        _iAdListeners = adListener;
        // GameCenterSDK must be initialized before getVerifiedInfo calls
        // GameCenterSDK.getInstance().
        GameCenterSDK.init(adConfig.appSecret, app);

        // Starts the async real-name and age check; its result arrives later in callbacks and can
        // end the process.
        getVerifiedInfo();

        // 记录开屏计时起点
        PrefsStore.putLong("splash_time", System.currentTimeMillis());

        // rootContainer fills the content area and bannerContainer sits inside it at the bottom,
        // wrapping its content, so banners overlay the game view.
        rootContainer = new RelativeLayout((Activity) _app);
        bannerContainer = new RelativeLayout((Activity)_app);
        RelativeLayout.LayoutParams layoutParamsRlContainer= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        ((Activity)_app).addContentView(rootContainer, layoutParamsRlContainer);


        // WRAP_CONTENT plus ALIGN_PARENT_BOTTOM pins the banner to the bottom edge at its natural
        // size.
        RelativeLayout.LayoutParams layoutParamsBanner = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsBanner.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerContainer.setLayoutParams(layoutParamsBanner);

        rootContainer.addView(bannerContainer);

        AdLog.log(AdManager.sdkConfig.adName, ">>>init:初始化oppoad222222222");

        // Reports a "home" event with index 1; failures are printed and ignored.
        try {
            final HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("index", 1);
            AdManager.reportEvent("home", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one NativeBannerController per id in native_banner_pos_id, then loads the banner size
     * map and builds the reward-video and interstitial-video lists.
     */
    @Override
    public void initNativeBanner() {
        try {
            bannerList = new ArrayList<NativeBannerController>();
            // A missing config array leaves bannerList empty but non-null, so showNativeBannerAd
            // later finds no index and falls back to the default banner.
            JSONArray array = AdManager.getJsonArrayConfig("native_banner_pos_id");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    AdLog.log(AdManager.sdkConfig.adName, "原生bannerID :" + (String) array.get(i));
                    NativeBannerController bannerItem = new NativeBannerController(this, (Activity) _app, (String) array.get(i), 180, i);
                    bannerList.add(bannerItem);
                }
            }
            // These three steps share the try block with the banner loop, so an exception while
            // building banners (such as a non-string id) skips all of them.
            initArrayJsonObject();
            initRewardVideo();
            initInterstitialVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes native_banner_configs by their location field; a duplicate location overwrites the
     * earlier entry.
     */
    public void initArrayJsonObject() {
        try {
            JSONArray array = AdManager.getJsonArrayConfig("native_banner_configs");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject bcs = (JSONObject) array.get(i);
                    bannerConfig.put(bcs.getString("location"), bcs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates one non-premium native interstitial per configured id and preloads each one right
     * away, then does the same for the premium list.
     */
    @Override
    public void initNativeInterstitial() {
        try {
            nativeInterstitialList = new ArrayList<NativeInterstitialController>();
            JSONArray array = AdManager.getJsonArrayConfig("native_intersititial_pos_id");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    AdLog.log(AdManager.sdkConfig.adName, "原生插屏ID :" + (String) array.get(i));
                    NativeInterstitialController interstitialItem = new NativeInterstitialController(this, (Activity) _app, (String) array.get(i), i, false);
                    nativeInterstitialList.add(interstitialItem);
                    // Preloading does nothing when preLoadAd is false; see
                    // preLoadNativeIntersitialAd.
                    preLoadNativeIntersitialAd(i);
                }
            }
            // Runs even when the regular array is missing, so noblelist is always rebuilt here.
            initNobleNativeInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds noblelist from native_noble_intersititial_pos_id, passing true as the controller's
     * last argument, and preloads each unit.
     */
    public void initNobleNativeInterstitial() {
        try {
            noblelist = new ArrayList<NativeInterstitialController>();
            JSONArray array = AdManager.getJsonArrayConfig("native_noble_intersititial_pos_id");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    AdLog.log(AdManager.sdkConfig.adName, "noble原生插屏ID :" + (String) array.get(i));
                    // The index i passed to the controller equals its position in noblelist.
                    NativeInterstitialController interstitialItem = new NativeInterstitialController(this, (Activity) _app, (String) array.get(i), i, true);
                    noblelist.add(interstitialItem);
                    preLoadNobleNativeIntersitialAd(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the interstitial-video units from unified_intersititial_video_pos_id; with no config
     * the list is empty, not null.
     */
    public void initInterstitialVideo() {
        try {
            interstitialVideoList = new ArrayList<InterstitialVideoItem>();
            JSONArray array = AdManager.getJsonArrayConfig("unified_intersititial_video_pos_id");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    AdLog.log(AdManager.sdkConfig.adName, "全屏视频 :" + (String) array.get(i));
                    InterstitialVideoItem interstitialVideoItem = new InterstitialVideoItem((Activity) _app, this, (String) array.get(i), i);
                    interstitialVideoList.add(interstitialVideoItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void login() {
    }

    public void loginOut() {
    }

    @Override
    public void showFloatIcon(int x, int y) {
    }

    public void share() {

    }

    /**
     * Pushes the new height and width to every native banner controller on the UI thread.
     */
    public void visibleBanner(final int height, final int width) {
        try {
            ((Activity)_app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerList != null) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            bannerList.get(i).setSize(height, width);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the UI thread: hides every native banner, and if the container holds views, removes
     * them and makes it invisible.
     */
    public void hideBanner() {
        try {
            ((Activity)_app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerList != null) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            bannerList.get(i).hide();
                        }
                    }
                    // The child-count check leaves an already empty container untouched.
                    if (bannerContainer != null && bannerContainer.getChildCount() > 0) {
                        bannerContainer.removeAllViews();
                        bannerContainer.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides banners for good: marks them hidden, stops the refresh timer and clears the container.
     * The location is only logged.
     */
    @Override
    public void hideBanner(String location) {
        try {
            isHideBanner = true;
            isShowBanner = false;
            AdLog.log(AdManager.sdkConfig.adName, "hideBanner >>>> location11111=" + location);
            // Removing all messages and then dropping the Handler ends the self-reposting loop;
            // showBanner creates a new one when _handler is null.
            if (_handler != null) {
                _handler.removeCallbacks(null);
                _handler.removeCallbacksAndMessages(null);
                _handler = null;
            }
            hideBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdLog.log(AdManager.sdkConfig.adName, "JS: 隐藏Banner广告 >>>> location222222=" + location);
    }

    /**
     * 检测当前的时间与请求广告的时间差是否大于adOverdueTime,如果>adOverdueTime返回true,否者返回false
     */
    public boolean checkAdIsOverdue(AdType adType) {
        // Returns false when no load time is recorded, and true only when the ad is older than
        // adOverdueTime seconds.
        boolean isOverdue = true;
        long loadAdTime = 0;
        switch (adType) {
            case REWARD_VIDEO:
                loadAdTime = defaultVideoIsReadyTime;
                break;
            case INTERSTITIAL_VIDEO:
                loadAdTime = interstitialVideoAdReadyTime;
                break;
            default:
                break;
        }
        // Any type other than the two video kinds leaves loadAdTime at 0, so it also returns false
        // here.
        if (loadAdTime < 1) {
            return false;
        }
        AdLog.log(AdManager.sdkConfig.adName, "时间间隔>>>>>>>>>>" + getNowTimeInterval(loadAdTime));
        // Example: an ad loaded 700 s ago gives 700 > 600, so it is overdue; at exactly 600 s it
        // is not.
        if (getNowTimeInterval(loadAdTime) > adOverdueTime) {
            isOverdue = true;
        } else {
            isOverdue = false;
        }
        return isOverdue;
    }

    /**
     * Whole seconds elapsed since loadAdTime, using AdManager's clock; integer division drops the
     * milliseconds.
     */
    private long getNowTimeInterval(long loadAdTime) {
        return (AdManager.currentTimeMillis() - loadAdTime) / 1000;
    }
    /**
     * Expects JSON with "location" and "isTimeRefresh"; sizes the banner for that location and
     * then shows it right away or on a repeating timer.
     */
    @Override
    public void showBanner(String str) {
        AdLog.log(AdManager.sdkConfig.adName, ">>>init:showBanner");
        isHideBanner = false;
        try {
            // Any parse or config error jumps to the catch block, which still shows a banner at
            // _location.
            JSONObject json = new JSONObject(str);
            this._location = json.getString("location");
            // Missing the isTimeRefresh key throws, so every caller must send it.
            boolean isTimeRefresh = json.getBoolean("isTimeRefresh");
            boolean isSceneRefresh = AdManager.getBooleanConfig("isSceneRefresh");
            final int refreshTime = AdManager.getIntConfig("refresh_banner_ad_time");
            AdLog.log(AdManager.sdkConfig.adName, "isTimeRefresh=" + isTimeRefresh + "!isSceneRefresh=" + !isSceneRefresh);
            // In timer mode this class refreshes the banner with its own Handler, so timed calls
            // from outside are ignored to avoid double refreshes.
            if (isTimeRefresh && !isSceneRefresh) {
                return;
            }
            // When isInterstitalhideBanner is on and an interstitial is showing, the banner is
            // hidden instead.
            boolean isHide = AdManager.getBooleanConfig("isInterstitalhideBanner");
            if (isHide && isShowInterstitial) {
                hideBanner();
                return;
            }
            int height = 180, width = 180;
            // When native_banner_configs exists but has no entry for this location, bcs is null
            // and the throw sends control to the catch, which shows the banner with no sizing.
            if (AdManager.hasConfig("native_banner_configs")) {
                JSONObject bcs = bannerConfig.get(_location);
                height = bcs.getInt("st_banner_height");
                width = bcs.getInt("st_banner_width");
            }

            visibleBanner(height, width);
            // isSceneRefresh 为 true 时场景切换即刷新，否则按定时器刷新
            if (isSceneRefresh){
                showBan(_location);
            } else {
                AdLog.log(AdManager.sdkConfig.adName, "isShowBanner="+isShowBanner);
                if (!isShowBanner) {
                    showBan(_location);
                }
                AdLog.log(AdManager.sdkConfig.adName, "_handler="+_handler);
                // Only the first call in timer mode creates the loop; later calls reuse it until
                // hideBanner(String) removes it.
                if (_handler == null) {
                    _handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {

                            super.handleMessage(msg);
                            AdLog.log(AdManager.sdkConfig.adName, "" + refreshTime + "内部定时器调用:::" + _location);
                            // Each tick skips the refresh only while an interstitial is showing
                            // and hiding banners during interstitials is configured.
                            if (!AdManager.getBooleanConfig("isInterstitalhideBanner") || !isShowInterstitial){
                                showBan(_location);
                            }
                            // Reposts itself at the end of each tick; example:
                            // refresh_banner_ad_time 30 gives a tick every 30 * 1000 = 30000 ms.
                            _handler.sendEmptyMessageDelayed(0, refreshTime * 1000);
                        }
                    };
                    _handler.sendEmptyMessageDelayed(0, refreshTime * 1000);
                }
            }

        } catch (Exception e) {
            // Fallback for any error above, including a malformed JSON string; it uses the
            // _location already stored, which may be null or stale.
            showBan(_location);
            AdLog.log(AdManager.sdkConfig.adName, "Native: showBan >>>> ==========::::"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 显示Banner广告
     */
    private void showBan(String location) {

        // Shows a banner at a location, choosing native or default format from banner_first_ad,
        // with 180 x 180 as the default size.
        isHideBanner = false;
        _iAdListeners.reportEvent(AdEventConfig.key.banner_request_all, AdEventConfig.banner_request_all);
        int height = 180, width = 180;
        try {
            if (AdManager.hasConfig("native_banner_configs")) {
                JSONObject bcs = bannerConfig.get(location);
                height = bcs.getInt("st_banner_height");
                width = bcs.getInt("st_banner_width");
            }
            AdLog.log(AdManager.sdkConfig.adName, "st_banner_height >>>> ==========::::" + height + ";st_banner_width >>>> ==========::::" + width);
            // Only the exact value "native" picks the native banner; "default", null or anything
            // else uses the default banner.
            String ad = AdManager.getStringConfig("banner_first_ad");
            if (ad != null && ad.equals("native")) {
                showNativeBannerAd(height, width, 0);
            } else if (ad != null && ad.equals("default")) {
                this.showAdBanner();
            } else {
                this.showAdBanner();
            }
        } catch (Exception e) {
            // On an error, such as no size entry for this location, it still tries the native
            // banner with whatever size values were read so far.
            showNativeBannerAd(height, width, 0);
            e.printStackTrace();
        }
    }

    /**
     * Shows only the unit at index, with no waterfall: if that index exists it is resized and
     * asked to load, otherwise the default banner is shown.
     */
    public void showNativeBannerAd(final int height, final int width, final int index) {
        try {
            if (bannerList != null) {
                AdLog.log(AdManager.sdkConfig.adName, bannerList.size() + "showNativeBannerAd >>>>>>>>>>" + index);
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the Runnable because bannerList can be replaced
                        // before the UI thread runs it.
                        if (bannerList != null && bannerList.size() > index) {
                            NativeBannerController nativeBannerItem = bannerList.get(index);
                            nativeBannerItem.height = height;
                            nativeBannerItem.width = width;

                            // The height is converted from dp to pixels on the shared container,
                            // so all native banners use one size.
                            if (NativeBannerController.sharedContainer != null) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) NativeBannerController.sharedContainer.getLayoutParams();
                                params.height = LoadingDialog.dpToPx(nativeBannerItem.activity, height);

                                // Width is applied only in landscape; in portrait the container
                                // keeps the width it already has.
                                if (AdManager.sdkConfig.screenOrientation.equals("landscape")) {
                                    params.width = LoadingDialog.dpToPx(nativeBannerItem.activity, width);
                                }
                                NativeBannerController.sharedContainer.setLayoutParams(params);
                            }
                            if (nativeBannerItem.imageView != null) {
                                nativeBannerItem.imageView.setVisibility(View.VISIBLE);
                            }
                            if (nativeBannerItem.nativeAdvanceAd != null) {
                                nativeBannerItem.nativeAdvanceAd.loadAd();
                            }
                        } else {
                            // No native unit at this index: reports no data and falls back to the
                            // default banner.
                            _iAdListeners.reportEvent(AdEventConfig.key.native_banner_no_data, AdEventConfig.native_banner_no_data);
                            showAdBanner();
                        }
                    }
                });
            } else {
                this.showAdBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads full_first_ad from config and, on a read error, falls back to "video" before choosing.
     */
    @Override
    public void showFullScreenVideo() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>showFullScreenVideo");
        try {
            full_first_ad = AdManager.getStringConfig("full_first_ad");
        }catch (Exception e){
            full_first_ad = "video";
            e.printStackTrace();
        }
        try {
            // The condition is true for any value except exactly "splash", null included, so only
            // "splash" takes the splash branch.
            if (full_first_ad != null && full_first_ad.equals("video") || full_first_ad == null || !full_first_ad.equals("splash")){
                showInterstitialVideo(0);
            }else if (full_first_ad != null && full_first_ad.equals("splash")){
                if (AdManager.sdkConfig.screenOrientation.equals("portrait")){ //竖屏
                    portraitSplashAd(0);
                }else{
                    landscapeSplashAd(0);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            showInterstitialVideo(0);
        }
    }

    /**
     * Premium native interstitial waterfall: shows a loaded unit at index; otherwise loads it and
     * moves on. Past the end of the list it hands over to showChapin.
     */
    public void showNobleInterstitialAd(final int index) {
        AdLog.log(AdManager.sdkConfig.adName, "showNobleInterstitialAd >>>>>>>>nativeStyleLevel="+nativeStyleLevel);
        try {
            // Read before every request so a config change takes effect on the next interstitial.
            nativeStyleLevel = AdManager.getIntConfig("native_style_level");
        } catch (Exception e) {
            nativeStyleLevel = 3;
            e.printStackTrace();
        }
        try {
            // Rebuilds the list lazily; initNobleNativeInterstitial always assigns a new list
            // before reading config, so noblelist is non-null afterwards.
            if (noblelist == null) {
                initNobleNativeInterstitial();
            }
            if (noblelist != null) {
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example with preLoadAd true and 2 units, neither loaded: index 0 is
                        // loaded and index 1 tried, index 1 is loaded and index 2 tried, and index
                        // 2 is past the end, so showChapin runs.
                        if (preLoadAd) {
                            if (noblelist != null && noblelist.size() > index) {
                                NativeInterstitialController interstitialController = noblelist.get(index);
                                // A unit that is not loaded yet gets a load call for later use, so
                                // a later request can show it without waiting.
                                if (interstitialController.loaded) {
                                    interstitialController.show();
                                } else {
                                    interstitialController.load();
                                    showNobleInterstitialAd(index + 1);
                                }
                                return;
                            } else {
                                if (AdManager.hasConfig("checkPermissions") && "no_ad".equals(AdManager.getStringConfig("checkPermissions"))) {
                                    checkAndRequestPermissions();
                                }
                            }
                        } else {
                            // With preloading off, only load is called on this index and the
                            // waterfall stops here.
                            if (noblelist != null && noblelist.size() > index) {
                                noblelist.get(index).load();
                                return;
                            } else {
                                if (AdManager.hasConfig("checkPermissions") && "no_ad".equals(AdManager.getStringConfig("checkPermissions"))) {
                                    checkAndRequestPermissions();
                                }
                            }
                        }
                        // Reached only when index is past the end of noblelist, because the other
                        // paths return first.
                        showChapin();
                        _iAdListeners.reportEvent(AdEventConfig.key.native_noble_intersititial_no_data, AdEventConfig.native_noble_intersititial_no_data);
                    }
                });
            } else {
                showChapin();
            }
        } catch (Exception e) {
            showChapin();
            return;
        }

    }
    /**
     * Regular interstitial path after the premium list runs dry: may open wireless settings or ask
     * for permissions, then picks native or default format by config.
     */
    private void showChapin() {
        AdLog.log(AdManager.sdkConfig.adName, "showChapin >>>>>>>>>>>>>>>>");
        // Opens the system wireless settings only when isCheckWifi is set and AdManager reports no
        // network.
        if (AdManager.hasConfig("isCheckWifi") && AdManager.getBooleanConfig("isCheckWifi") && !AdManager.isNetworkConnected()) {
            Intent wifiSettingsIntent = new Intent("android.settings.WIRELESS_SETTINGS");
            AdManager.appContext.startActivity(wifiSettingsIntent);
        }
        // The "start_ad" value asks for permissions on every interstitial, while "no_ad" asks only
        // when a waterfall runs out.
        if (AdManager.hasConfig("checkPermissions") && "start_ad".equals(AdManager.getStringConfig("checkPermissions"))) {
            checkAndRequestPermissions();
        }
        // adSpare records the format not tried first, so a native list that runs dry falls back to
        // the default interstitial only when native was first.
        String ad = AdManager.getStringConfig("intersititial_first_ad");
        if (ad != null && ad.equals("native")) {
            adSpare = "default";
            showNativeInterstitialAd(0);
        } else if (ad != null && ad.equals("default")) {
            adSpare = "native";
            showInterstitialAd();
        } else {
            adSpare = "native";
            showInterstitialAd();
        }
        AdLog.log(AdManager.sdkConfig.adName, "Native: ShowInterstitial >>>> 调用插屏广告"+AdManager.isNetworkConnected());

    }

    /**
     * Regular native interstitial waterfall, same index walk as the premium one; when it runs out,
     * adSpare decides whether to fall back to the default interstitial or report an error.
     */
    public void showNativeInterstitialAd(final int index) {
        _iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_request, AdEventConfig.native_intersititial_request);
        try {
            nativeStyleLevel = AdManager.getIntConfig("native_style_level");
        } catch (Exception e) {
            nativeStyleLevel = 3;
            e.printStackTrace();
        }

        // initNativeInterstitial assigns a new list before reading config, so the check below
        // passes after it and starts preloading every unit again.
        if (nativeInterstitialList == null) {
            initNativeInterstitial();
        }
        if (nativeInterstitialList != null) {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdLog.log(AdManager.sdkConfig.adName, "" + index + ":Native: 插屏 >>>> showNativeInterstitialAd " + nativeInterstitialList.size());
                    // Every later branch returns or falls through to the
                    // native_intersititial_no_data report, which runs only when the index is past
                    // the end.
                    if (preLoadAd) {
                        AdLog.log(AdManager.sdkConfig.adName, "Native: 插屏  1");
                        if (nativeInterstitialList != null && nativeInterstitialList.size() > index) {
                            AdLog.log(AdManager.sdkConfig.adName, "Native: 插屏  2");
                            NativeInterstitialController interstitialController = nativeInterstitialList.get(index);
                            if (interstitialController.loaded) {
                                interstitialController.show();
                            } else {
                                interstitialController.load();
                                showNativeInterstitialAd(index + 1);
                            }
                            return;
                        } else {
                            if (AdManager.hasConfig("checkPermissions") && "no_ad".equals(AdManager.getStringConfig("checkPermissions"))) {
                                checkAndRequestPermissions();
                            }
                            // adSpare "native" means the default interstitial was tried first, so
                            // here the failure is reported instead of going back to it.
                            if (!adSpare.equals("native")) {
                                showInterstitialAd();
                            } else {
                                _iAdListeners.reportEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                            }
                        }
                    } else {
                        if (nativeInterstitialList != null && nativeInterstitialList.size() > index) {
                            AdLog.log(AdManager.sdkConfig.adName, "Native: 插屏  2");
                            nativeInterstitialList.get(index).load();
                            return;
                        } else {
                            if (AdManager.hasConfig("checkPermissions") && "no_ad".equals(AdManager.getStringConfig("checkPermissions"))) {
                                checkAndRequestPermissions();
                            }
                            if (!adSpare.equals("native")) {
                                showInterstitialAd();
                            } else {
                                _iAdListeners.reportEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                            }
                        }
                    }
                    _iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_no_data, AdEventConfig.native_intersititial_no_data);
                }
            });
        } else {
            showInterstitialAd();
        }
    }

    /**
     * Shows the privacy dialog built by ysxy.
     */
    @Override
    public void showPrivacyAgreement() {
        ysxy();
    }

    /**
     * Marks the unit at index as a preload and starts loading it; does nothing when preloading is
     * off or the index is out of range.
     */
    public void preLoadNativeIntersitialAd(int index) {
        if (!preLoadAd) {
            AdLog.log(AdManager.sdkConfig.adName, "===============服务器未开启预加载===============");
            return;
        }
        AdLog.log(AdManager.sdkConfig.adName, "===============preLoadNativeIntersitialAd===============" + "IDIndex=" + index);
        if (nativeInterstitialList != null && nativeInterstitialList.size() > index) {
            NativeInterstitialController nativeInterController = nativeInterstitialList.get(index);
            nativeInterController.isPreload = true;
            nativeInterController.load();
        }
    }

    /**
     * The premium-list counterpart of preLoadNativeIntersitialAd, with the same guards.
     */
    public void preLoadNobleNativeIntersitialAd(int index) {
        if (!preLoadAd) {
            AdLog.log(AdManager.sdkConfig.adName, "===============服务器未开启预加载===============");
            return;
        }
        AdLog.log(AdManager.sdkConfig.adName, "===============preLoadNativeIntersitialAd===============" + "IDIndex=" + index);
        if (noblelist != null && noblelist.size() > index) {
            NativeInterstitialController nativeInterController = noblelist.get(index);
            nativeInterController.isPreload = true;
            nativeInterController.load();
        }
    }

    /**
     * 加载显示视频广告
     */
    @Override
    public void showVideo() {
        // Reports the request and starts the reward-video waterfall at index 0.
        _iAdListeners.reportEvent(AdEventConfig.key.video_request, AdEventConfig.video_request);
        showRewardVideoAd(0);
    }

    /**
     * 检查并申请所需权限
     */
    private void checkAndRequestPermissions() {
        // Collects the five runtime permissions not yet granted and requests them in one dialog;
        // if all are granted, nothing is requested.
        mNeedRequestPMSList.clear();
        if (ContextCompat.checkSelfPermission((Activity) _app, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.READ_PHONE_STATE");
        }
        if (ContextCompat.checkSelfPermission((Activity) _app, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission((Activity) _app, "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.INTERNET");
        }
        if (ContextCompat.checkSelfPermission((Activity) _app, "android.permission.WRITE_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.WRITE_CALENDAR");
        }
        if (ContextCompat.checkSelfPermission((Activity) _app, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add("android.permission.ACCESS_FINE_LOCATION");
        }
        // An empty list means all five are granted, so no dialog is shown.
        if (mNeedRequestPMSList.size() != 0) {
            String[] request = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(request);
            ActivityCompat.requestPermissions((Activity) _app, request, REQUEST_PERMISSIONS_CODE);
        }
    }

    /**
     * Reward-video waterfall: shows the unit at index if ready, otherwise loads it and tries the
     * next index; past the end it reports no ad to the listener.
     */
    public void showRewardVideoAd(final int index) {
        if (rewardVideoList != null) {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdLog.log(AdManager.sdkConfig.adName, "" + index + ":Native: 激励视频 >>>> showRewardVideoAd ");
                    if (rewardVideoList == null) {
                        initRewardVideo();
                    }
                    // Units are added only after the polling_interval_time delay in
                    // initRewardVideo, so an early request finds an empty list and reports no ad.
                    if (rewardVideoList != null && rewardVideoList.size() > index) {
                        AdLog.log(AdManager.sdkConfig.adName, "" + index + "Native: 激励视频 ");
                        RewardVideoItem item = rewardVideoList.get(index);
                        // waitingForVideo is set before showAd so the item knows a show is
                        // underway when its callbacks fire.
                        if (item.ad.isReady()) {
                            item.waitingForVideo = true;
                            item.ad.showAd();
                            item.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_show_success, AdEventConfig.video_show_success);
                            AdLog.log(AdManager.sdkConfig.adName, "播放视频广告");
                        } else {
                            AdLog.log(AdManager.sdkConfig.adName, "播放视频失败");
                            // Starts loading the unit for a later request, then moves on with
                            // index + 1.
                            item.ad.loadAd();
                            item.oppoAd.showRewardVideoAd(1 + item.index);
                        }
                    } else {
                        // End of the list: the listener gets onNoAd("Video", ...) and the no-data
                        // event is reported.
                        _iAdListeners.onNoAd("Video", "暂无视频广告");
                        _iAdListeners.reportEvent(AdEventConfig.key.video_no_data, AdEventConfig.video_no_data);
                    }
                }
            });
        } else {
            // The list is null only before initRewardVideo has run.
            _iAdListeners.onNoAd("Video", "暂无视频广告");
        }
    }

    /**
     * Replaces the list at once, then adds each unit after a delay of polling_interval_time
     * milliseconds.
     */
    public void initRewardVideo() {
        try {
            rewardVideoList = new ArrayList<RewardVideoItem>();
            final JSONArray array = AdManager.getJsonArrayConfig("video_pos_id");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    final int index = i;
                    // Every unit gets the same delay, so they are all created about that long
                    // after this call. new Handler() needs a Looper on the calling thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AdLog.log(AdManager.sdkConfig.adName, "激励视频 :" + (String) array.get(index));
                                RewardVideoItem videoItem = new RewardVideoItem((Activity) _app, _OppoAd, (String) array.get(index), index);
                                rewardVideoList.add(videoItem);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, AdManager.getIntConfig("polling_interval_time"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interstitial-video waterfall: shows a ready unit, otherwise loads it and tries the next
     * index; past the end it may fall back to the native interstitial, depending on full_first_ad.
     */
    public void showInterstitialVideo(final int index) {
        try {
            _iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_request, AdEventConfig.intersititial_video_request);
            if (interstitialVideoList != null) {
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialVideoList != null && interstitialVideoList.size() > index) {
                            InterstitialVideoItem item = interstitialVideoList.get(index);
                            // A unit is shown only when its ad object exists and its ready flag is
                            // set.
                            if (item.ad != null && item.ready) {
                                item.ad.showAd();
                                AdLog.log(AdManager.sdkConfig.adName, "播放视频广告");
                            } else {
                                item.ad.loadAd();
                                item.oppoAd.showInterstitialVideo(1 + item.index);
                            }
                        } else {
                            // Clearing full_first_ad means the fallback fires once per request.
                            // Example: gameExit sets "out" and calls splash; if the splash list is
                            // empty, the splash code clears the marker and calls this method, so a
                            // dry video list then only reports no data.
                            if (full_first_ad.equals("video") || full_first_ad.equals("out")){
                                full_first_ad = "";
                                showNativeInterstitialAd(0);
                            }
                            _iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_no_data, AdEventConfig.intersititial_video_no_data);
                        }

                    }
                });
            } else {
                showNativeInterstitialAd(0);
                initInterstitialVideo();
            }
        } catch (Exception e) {
            showNativeInterstitialAd(0);
            e.printStackTrace();
        }
    }

    /**
     * Portrait splash waterfall over splash_pos_id: each failure destroys the ad and tries the
     * next id, and an empty or exhausted list falls back by full_first_ad.
     */
    final void portraitSplashAd(final int index) {
        try {
            JSONArray array = AdManager.getJsonArrayConfig("splash_pos_id");
            AdLog.log(AdManager.sdkConfig.adName, "" + index + ":Native: 开屏广告 >>>> showNativeInterstitialAd " + array.length());
            // If splash_pos_id is missing, array is null, and the throw sends control to the
            // catch, which shows the native interstitial.
            if (array.length() > index) {
                String positionId = (String) array.get(index);
                Log.d("doRestart", "doRestart:>>>>解锁开屏 splash_pos_id：" + positionId);
                // The SDK is given 3000 ms to fetch the ad; the title is the app's label from
                // getAppName.
                SplashAdParams splashAdParams = new SplashAdParams.Builder()
                        .setFetchTimeout(3000l)
                        .setShowPreLoadPage(false)
                        .setTitle(getAppName((Activity)_app))
                        .setDesc("超好玩的游戏")
                        .build();
                // onAdFailed(String) moves on to the next id, while onAdFailed(int, String) only
                // reports the error code and message.
                ISplashAdListener iSplashAdListener = new ISplashAdListener() {
                    @Override
                    public void onAdClick() {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_click_success, AdEventConfig.jiesuo_splash_click_success);
                    }
                    @Override
                    public void onAdDismissed() {
                        //开屏广告终止
                        if (portraitSplash != null){
                            portraitSplash.destroyAd();
                            portraitSplash = null;
                        }
                    }
                    @Override
                    public void onAdFailed(String s) {
                        if (portraitSplash != null){
                            portraitSplash.destroyAd();
                            portraitSplash = null;
                        }
                        // Moves on to the next id; once index reaches the list length, the else
                        // branch below runs.
                        portraitSplashAd(index + 1);
                    }
                    @Override
                    public void onAdFailed(int i, String s) {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_show_error, AdEventConfig.jiesuo_splash_show_error + "开屏ID"+positionId+"code="+i+"msg="+s);
                    }
                    @Override
                    public void onAdShow() {
                        // Clearing full_first_ad after a successful show stops any later fallback
                        // from acting on this request.
                        full_first_ad = "";
                    }
                    @Override
                    public void onAdShow(String s) {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_show_success, AdEventConfig.jiesuo_splash_show_success);
                    }
                };
                portraitSplash = new SplashAd((Activity)_app,positionId,iSplashAdListener,splashAdParams);
            } else {// 开屏配置没有广告数据
                // "splash" falls back to the native interstitial and "out" to the interstitial
                // video; the marker is cleared first so that fallback does not chain further.
                if (full_first_ad.equals("splash")){
                    full_first_ad = "";
                    showNativeInterstitialAd(0);
                }else if (full_first_ad.equals("out")){
                    full_first_ad = "";
                    showInterstitialVideo(0);
                }
                _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_no_data, AdEventConfig.jiesuo_splash_no_data);
            }
        } catch (Exception e) {
            showNativeInterstitialAd(0);
        }
    }

    /**
     * Landscape version of portraitSplashAd, the same waterfall and fallbacks with LandSplashAd
     * and another description text.
     */
    final void landscapeSplashAd(final int index) {
        try {
            JSONArray array = AdManager.getJsonArrayConfig("splash_pos_id");
            AdLog.log(AdManager.sdkConfig.adName, "" + index + ":Native: 开屏广告 >>>> showNativeInterstitialAd " + array.length());
            if (array.length() > index) {
                String positionId = (String) array.get(index);
                Log.d("doRestart", "doRestart:>>>>解锁开屏 adConfig.splash_pos_id：" + positionId);
                SplashAdParams splashAdParams = new SplashAdParams.Builder()
                        .setFetchTimeout(3000l)
                        .setShowPreLoadPage(false)
                        .setTitle(getAppName((Activity)_app))
                        .setDesc("最好玩的超休闲游戏")
                        .build();
                ISplashAdListener iSplashAdListener = new ISplashAdListener() {
                    @Override
                    public void onAdClick() {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_click_success, AdEventConfig.jiesuo_splash_click_success);
                    }
                    @Override
                    public void onAdDismissed() {
                        //开屏广告终止
                        if (landscapeSplash != null){
                            landscapeSplash.destroyAd();
                            landscapeSplash = null;
                        }
                    }
                    @Override
                    public void onAdFailed(String s) {
                        if (landscapeSplash != null){
                            landscapeSplash.destroyAd();
                            landscapeSplash = null;
                        }
                        landscapeSplashAd(index + 1);
                    }
                    @Override
                    public void onAdFailed(int i, String s) {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_show_error, AdEventConfig.jiesuo_splash_show_error + "开屏ID"+positionId+"code="+i+"msg="+s);
                    }
                    @Override
                    public void onAdShow() {
                        full_first_ad = "";
                    }
                    @Override
                    public void onAdShow(String s) {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_show_success, AdEventConfig.jiesuo_splash_show_success);
                    }
                };
                landscapeSplash = new LandSplashAd((Activity)_app,positionId,iSplashAdListener,splashAdParams);
            } else {// 开屏配置没有广告数据
                if (full_first_ad.equals("splash")){
                    full_first_ad = "";
                    showNativeInterstitialAd(0);
                }else if (full_first_ad.equals("out")){
                    full_first_ad = "";
                    showInterstitialVideo(0);
                }
                _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_no_data, AdEventConfig.jiesuo_splash_no_data);
            }
        } catch (Exception e) {
            showNativeInterstitialAd(0);
        }
    }


    /**
     * Returns the app's label string, or "" for a null context or any failure, because every
     * Throwable is caught.
     */
    public String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // A label set as plain text instead of a resource makes getString throw, which also
            // ends in "".
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Throwable e) {
            // ignore
        }
        return appName;
    }

    /**
     * 获取认证信息实名认证，防沉迷认证
     */
    private void getVerifiedInfo() {
        // Asks GameCenterSDK for the player's verification status; on success the result message
        // is parsed as an age.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    // A result that is not a number is caught and logged, and no toast is shown.
                    int age = Integer.parseInt(resultMsg);
                    AdLog.log(AdManager.sdkConfig.adName, ">>>>实名认证防成谜:  age：" + age);
                    if (age < 18) {
                        AdManager.showToast("已实名但未成年");
                    } else {
                        AdManager.showToast("已实名且已成年，尽情玩游戏吧~");
                    }
                } catch (Exception e) {
                    AdLog.log(AdManager.sdkConfig.adName, ">>>>年龄解析失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                // Result code 1013 ends the game process and 1012 is only logged; any other
                // failure code is ignored.
                if (resultCode == 1012) {
                    AdLog.log(AdManager.sdkConfig.adName, ">>>>防沉迷认证失败还可以继续游戏：   resultMsg：" + resultMsg + "   resultCode:" + resultCode);
                } else if (resultCode == 1013) {
                    AdLog.log(AdManager.sdkConfig.adName, ">>>>防沉迷认证失败退出游戏：   resultMsg：" + resultMsg + "   resultCode:" + resultCode);
                    AppUtil.exitGameProcess(_app);
                }
            }
        });
    }

    // 隐私对话框
    private void ysxy() {
        // Builds the privacy dialog from ysxy_layout: text5 opens WebActivity, dialog_no reports
        // an event and finishes the Activity, and dialog_yes saves consent and closes the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(_app);

        View textEntryView = ((Activity)_app).getLayoutInflater().inflate(Layouts.ysxy_layout, null);
        // findViewById returns null if the layout lacks one of these ids, and the following
        // listener setup would then throw.
        TextView text5 = (TextView) textEntryView.findViewById(ViewIds.text5);
        text5.setClickable(true);
        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();

                intent.setClass((Activity)_app, WebActivity.class);
                ((Activity)_app).startActivity(intent);

                Log.w(AdManager.sdkConfig.adName, "showDialogYsxy: 查看隐私政策 ");
            }
        });




        // Refusing reports ysxy_no with index 1, then finishes the Activity, even if the report
        // fails.
        TextView no = (TextView) textEntryView.findViewById(ViewIds.dialog_no);
        no.setClickable(true);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上报拒绝事件
                try
                {
                    final HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("index", 1);
                    AdManager.reportEvent("ysxy_no", params);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                Log.w(AdManager.sdkConfig.adName, "showDialogYsxy: 不同意隐私政策 退出游戏 ");
                ((Activity)_app).finish();

            }
        });


        TextView yes = (TextView) textEntryView.findViewById(ViewIds.dialog_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves "ysxy" = "true"; commit writes synchronously, so the value is stored
                // before the dialog closes.
                PrefsStore.editor.putString("ysxy", "true");
                PrefsStore.editor.commit();
                if (alertd != null) {
                    alertd.dismiss();
                }
                Log.w(AdManager.sdkConfig.adName, "showDialogYsxy: 同意隐私政策继续游戏 ");

            }
        });

        builder1.setView(textEntryView);
        // alertd is assigned here, before any button can be clicked, so the agree handler can
        // dismiss it.
        alertd = builder1.show();
        // Outside portrait the window is sized to wrap its width and 320 dp in height.
        if (!AdManager.sdkConfig.screenOrientation.equals("portrait")) {
            alertd.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, LoadingDialog.dpToPx(_app, 320.0F));
        }

    }
}
