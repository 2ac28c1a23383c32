/*
 * Gates app start behind a privacy dialog, then initializes the MobAdManager ad SDK and shows a
 * splash ad before opening the main activity named by adConfig.mainClass. Once the isMarried flag
 * in ysxy_config is set, onCreate goes to initAdSdk. initAdSdk either initializes at once or, on
 * API 23 and up, first runs requestPermissionsIfNeeded, whose result callback does the init. Every
 * successful init calls showSplashAd with index 0, which rereads the JSON config and hands one ad
 * unit id from the splash_pos_id array to a portrait or landscape runnable. The splash callbacks
 * drive what follows: failures step through the array, and dismissal reaches the main activity
 * through the resumed flag shared by onResume, onPause and jumpToMain.
 */
package com.velsavex.ad.oppo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ad.log.AdLog;
import app.ad.manager.AdManager;
import app.ad.manager.ConfigLoader;
import app.ad.platform.nativead.DialogNoClickListener;
import app.ad.platform.nativead.DialogYesClickListener;
import app.ad.platform.nativead.LandscapeSplashRunnable;
import app.ad.platform.nativead.Layouts;
import app.ad.platform.nativead.PolicyTextClickListener;
import app.ad.platform.nativead.PortraitSplashRunnable;
import ad.nativead.ViewIds;
import ad.nativead.LoadingDialog;
import app.bridge.AdBridge;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.AdEventConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity implements ISplashAdListener {

    public SplashAd splashAd;
    /**
     * Settings for the "OppoAd" entry, fetched in onCreate. Its app_id, splash_pos_id and
     * mainClass are read throughout, and showSplashAd may overwrite splash_pos_id from the live
     * config.
     */
    public AdConfig adConfig = null;
    public LandSplashAd landSplashAd;
    /**
     * Permissions found ungranted by requestPermissionsIfNeeded; in this class entries are only
     * ever appended.
     */
    public List<String> pendingPermissions = new ArrayList<>();
    /**
     * True while the activity is in the foreground. jumpToMain also sets it while paused, so that
     * the next onResume opens the main activity.
     */
    public boolean resumed = false;
    /**
     * Marks a splash attempt that came from the immediate init path. The first ad failure in that
     * state reruns init instead of trying the next ad unit.
     */
    public boolean directShow = true;
    /**
     * Set by onAdShow; once true, any later showSplashAd run skips loading and opens the main
     * activity.
     */
    public boolean adShown = false;
    public Activity activity = null;
    /**
     * Copy of the show_splash config value, refreshed on each showSplashAd run; forced to true
     * when the config cannot be read.
     */
    public boolean showSplash = true;
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;

    /**
     * The privacy dialog built in onCreate; it stays null when the flag was already saved.
     */
    public AlertDialog dialog = null;
    /**
     * Position in the splash_pos_id array of the ad unit last requested; onAdFailed uses it to
     * pick the next one.
     */
    public int splashIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Later code reaches the activity through this field, for example in
        // ConfigLoader.loadConfig and runOnUiThread calls, so it is set first.
        activity = this;
        adShown = false;
        // Set up with this context before initAdSdk or showSplashAd read config through it.
        ConfigLoader.init(this);
        // 防刘海留黑边
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        //隐藏虚拟按键
        AdBridge.hideNavbar(this);
        AdLog.log(AdManager.sdkConfig.adName, "<<<<SplashActivity:初始化");
        adConfig = AdManager.getAdConfig("OppoAd");
        setContentView(Layouts.welcome_layout);
        // 沉浸式全屏，隐藏状态栏和导航栏
        getWindow().getDecorView().setSystemUiVisibility(5894);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).setForceDarkAllowed(false);
        }
        //判断是否显示过隐私协议
        Log.w(AdManager.sdkConfig.adName,"showDialogYsxy: "+ (prefs = activity.getSharedPreferences("ysxy_config", Context.MODE_PRIVATE)).getBoolean("isMarried", false));
        // The dialog keeps reappearing on every launch until savePrivacyShownFlag(true) commits
        // the isMarried key.
        prefs = activity.getSharedPreferences("ysxy_config", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("isMarried", false)) { //未显示过
            // The dialog view has three clickable texts: text5, dialog_no and dialog_yes, each
            // given a listener holding this activity. Nothing on this path starts SDK init.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(Layouts.ysxy_layout, null);
            //不允许取消对话框
            builder.setCancelable(false);
            TextView text5 = view.findViewById(ViewIds.text5);
            text5.setClickable(true);
            text5.setOnClickListener(new PolicyTextClickListener(this));
            TextView dialog_no = view.findViewById(ViewIds.dialog_no);
            dialog_no.setClickable(true);
            dialog_no.setOnClickListener(new DialogNoClickListener(this));
            TextView dialog_yes = view.findViewById(ViewIds.dialog_yes);
            dialog_yes.setOnClickListener(new DialogYesClickListener(this));
            builder.setView(view);
            // show() both builds and displays the dialog; the returned instance is kept in the
            // dialog field.
            dialog = builder.show();
            // In any orientation other than portrait, the dialog height is fixed at 320 dp,
            // converted to pixels by LoadingDialog.dpToPx, while the width wraps its content.
            if (!(AdManager.sdkConfig.screenOrientation.equals("portrait"))) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, LoadingDialog.dpToPx(activity, 320));
            }
        } else { //显示过了
            // The flag is already saved, so startup goes straight to SDK init.
            initAdSdk();
        }
    }

    /**
     * Chooses between initializing the ad SDK right away and asking for runtime permissions first,
     * based on show_splash_check_permissions. If that key is missing or unreadable, the
     * JSONException leaves flag false and the permission path is taken.
     */
    public void initAdSdk() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>是否获取权限“：" + (Build.VERSION.SDK_INT > 22));
        //判断是否自动弹窗
        boolean flag = false;
        try {
            JSONObject config = ConfigLoader.loadConfig(activity);
            flag = config.getBoolean("show_splash_check_permissions");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLog.log(AdManager.sdkConfig.adName, ">>>>是否直接弹广告“：" + flag);
        // Immediate path: directShow stays true, so a first ad failure reinitializes through
        // initSdkOrRequestPermissions. An init failure also retries through retryInitSdk, which on
        // API 23 and up leads to the permission request.
        if (flag) {
            directShow = true;
            InitParams initParams = new InitParams.Builder()
                    .setDebug(false)
                    .build();

            MobAdManager.getInstance().init(this, adConfig.app_id, initParams, new IInitListener() {
                @Override
                public void onSuccess() {
                    showSplashAt(SplashActivity.this, 0);
                    AdLog.log(AdManager.sdkConfig.adName, "===>>>>广告SDK初始化成功");
                }

                @Override
                public void onFailed(String str) {
                    retryInitSdk(SplashActivity.this);
                    AdLog.log(AdManager.sdkConfig.adName, "===>>>>广告SDK初始化失败 ：" + str);

                }
            });
        } else {
            // On API 23 and up (above LOLLIPOP_MR1) runtime permissions apply, so init moves to
            // onRequestPermissionsResult. The early return keeps init from also running here.
            directShow = false;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // 询问权限
                requestPermissionsIfNeeded();
                return;
            }
            InitParams initParams = new InitParams.Builder()
                    .setDebug(false)
                    .build();
            // Older devices initialize directly; on failure only a log is written and no
            // navigation happens here.
            MobAdManager.getInstance().init(this, adConfig.app_id, initParams, new IInitListener() {
                @Override
                public void onSuccess() {
                    showSplashAt(SplashActivity.this, 0);
                    AdLog.log(AdManager.sdkConfig.adName, ">>>>广告SDK初始化成功");
                }

                @Override
                public void onFailed(String str) {
                    AdLog.log(AdManager.sdkConfig.adName, ">>>>广告SDK初始化失败 ：" + str);
                }
            });
        }

    }

    @Override
    public void onAdClick() {
        // Reports a click event; any exception from reporting is printed and swallowed, so the
        // callback does not throw.
        try {
            HashMap<String, String> event = new HashMap<String, String>();
            event.put("event", AdEventConfig.splash_click_success);
            AdManager.reportEvent(AdEventConfig.key.splash_click_success, event);
            AdLog.log(AdManager.sdkConfig.adName, ">>>>闪屏:  onAdClick");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdDismissed() {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>闪屏:  onAdDismissed");
        jumpToMain();
    }

    /**
     * Example with splash_pos_id ["a","b"] on the permission path: a failure at index 0 requests
     * index 1, and a failure at 1 requests index 2. Since the array length 2 is not greater than
     * 2, showSplashAd reports no data and opens the main activity. On the immediate path the first
     * failure instead clears directShow and reruns init, which restarts at index 0.
     */
    @Override
    public void onAdFailed(int code, String msg) {
        try {
            AdLog.log(AdManager.sdkConfig.adName, ">>>>onAdFailed" + directShow);
            HashMap<String, String> event = new HashMap<String, String>();
            event.put("event", AdEventConfig.splash_show_error + "code=" + code + "msg=" + msg);
            AdManager.reportEvent(AdEventConfig.key.splash_show_error, event);
            // 首次失败时重新初始化，之后依次尝试下一个广告位
            if (directShow) {
                directShow = false;
                initSdkOrRequestPermissions();
            } else {
                showSplashAd(splashIndex + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs; the failover logic is in the two-argument overload.
     */
    @Override
    public void onAdFailed(String str) {
        AdLog.log(AdManager.sdkConfig.adName, ">>>>闪屏： onAdFailed ：" + str);
    }

    @Override
    public void onAdShow() {
        try {
            // Set first, so any later showSplashAd run goes straight to the main activity.
            adShown = true;
            HashMap<String, String> event = new HashMap<String, String>();
            event.put("event", AdEventConfig.splash_show_success);
            AdManager.reportEvent(AdEventConfig.key.splash_show_success, event);
            AdLog.log(AdManager.sdkConfig.adName, ">>>>闪屏:  onAdShow");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShow(String s) {

    }

    // 不允许点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // 不允许点击返回键
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag. A later resume that finds resumed already true
        // means jumpToMain ran while paused; calling it now sees true and navigates.
        if (resumed) {
            jumpToMain();
        }
        resumed = true;
        //隐藏虚拟按键
        AdBridge.hideNavbar(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a dismissal during the pause is deferred by jumpToMain.
        resumed = false;
        AdBridge.hideNavbar(this);
    }

    /**
     * Two-step handshake with onResume. In the foreground it opens adConfig.mainClass at once;
     * otherwise it only sets resumed. Example: onPause sets false, the ad is dismissed and this
     * sets true, then returning fires onResume, which sees true, calls back here and opens the
     * main activity.
     */
    public final void jumpToMain() {
        if (resumed == true) {
            AdLog.log(AdManager.sdkConfig.adName, ">>>>跳转到主Activity");
            AdManager.openActivity(this, adConfig.mainClass);
        } else {
            resumed = true;
        }
    }

    /**
     * Static entry points used from the anonymous init listeners; each simply forwards to the
     * instance method on act.
     */
    public static void showSplashAt(SplashActivity act, int index) {
        act.showSplashAd(index);
    }

    public static void retryInitSdk(SplashActivity act) {
        act.initSdkOrRequestPermissions();
    }

    /**
     * Collects each of five permissions not yet granted and asks for all of them at once with
     * request code 100. When none is missing, it calls onRequestPermissionsResult directly with
     * empty arrays, so the same code initializes the SDK either way.
     */
    public final void requestPermissionsIfNeeded() {
        // 查看READ_PHONE_STATE权限是否授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        // 查看WRITE_EXTERNAL_STORAGE权限是否授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.INTERNET);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (pendingPermissions.size() == 0) {
            onRequestPermissionsResult(100, new String[0], new int[0]);
        } else {
            String[] permissions = new String[pendingPermissions.size()];
            pendingPermissions.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100, the one used by requestPermissionsIfNeeded, is handled; other
        // codes do nothing.
        switch (requestCode) {
            case 100:

                // granted is true on API 29 and up, or when READ_PHONE_STATE is granted.
                // grantResults is not consulted, and both branches run the same SDK init.
                boolean granted = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
                if (granted) {
                    InitParams initParams = new InitParams.Builder()
                            .setDebug(false)
                            .build();
                    MobAdManager.getInstance().init(this, adConfig.app_id, initParams, new IInitListener() {
                        @Override
                        public void onSuccess() {
                            showSplashAt(SplashActivity.this, 0);
                            AdLog.log(AdManager.sdkConfig.adName, ">>>>广告SDK初始化成功");
                        }

                        @Override
                        public void onFailed(String str) {
                            // Init failure here opens the main activity, so startup continues
                            // without an ad.
                            AdManager.openActivity(SplashActivity.this, adConfig.mainClass);
                            AdLog.log(AdManager.sdkConfig.adName, ">>>>广告SDK初始化失败 ：" + str);
                        }
                    });
                } else {
                    InitParams initParams = new InitParams.Builder()
                            .setDebug(false)
                            .build();
                    MobAdManager.getInstance().init(this, adConfig.app_id, initParams, new IInitListener() {
                        @Override
                        public void onSuccess() {
                            showSplashAt(SplashActivity.this, 0);
                            AdLog.log(AdManager.sdkConfig.adName, ">>>>广告SDK初始化成功");
                        }

                        @Override
                        public void onFailed(String str) {
                            AdManager.openActivity(SplashActivity.this, adConfig.mainClass);
                            AdLog.log(AdManager.sdkConfig.adName, ">>>>广告SDK初始化失败 ：" + str);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Requests the ad unit at position index in the JSON array splash_pos_id, rereading
     * show_splash and splash_pos_id from the config each time. The work is posted to the UI
     * thread. An out-of-range index, an unparsable array or any other exception reports
     * splash_no_data and opens the main activity, which ends the failover chain driven by
     * onAdFailed.
     */
    public final void showSplashAd(final int index) {
        try {
            //统计请求开屏广告
            HashMap<String, String> event = new HashMap<String, String>();
            event.put("event", AdEventConfig.splash_request);
            AdManager.reportEvent(AdEventConfig.key.splash_request, event);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //判断是否弹广告
                    try {
                        JSONObject config = ConfigLoader.loadConfig(activity);
                        showSplash = config.getBoolean("show_splash");
                        // A config value of five characters or fewer is ignored and the existing
                        // adConfig.splash_pos_id is kept. The value used must be a JSON array
                        // string for the parse below.
                        String id = config.getString("splash_pos_id");
                        if (id.length() > 5) {
                            adConfig.splash_pos_id = id;
                        }

                    } catch (JSONException e) {
                        // If either key is missing, showing is forced on and the id already in
                        // adConfig is kept.
                        showSplash = true;
                        e.printStackTrace();
                    }
                    AdLog.log(AdManager.sdkConfig.adName, ">>>>show_splash=" + showSplash);
                    // Skips the ad when one has already shown or the config disables splashes.
                    if (adShown == false && showSplash == true) {
                        if (AdManager.sdkConfig.screenOrientation.equals("portrait")) { //竖屏
                            // Recorded before the lookup so that onAdFailed can move to index + 1.
                            splashIndex = index;
                            try {
                                JSONArray jsonArray = new JSONArray(adConfig.splash_pos_id);
                                if (jsonArray.length() > index) {
                                    // The cast requires string elements; a non-string element
                                    // throws ClassCastException, which falls into the catch below
                                    // and opens the main activity.
                                    String adUnitId = (String) jsonArray.get(index);
                                    AdLog.log(AdManager.sdkConfig.adName, index + "广告ID" + adUnitId + ":Native: 开屏广告 >>>>  " + jsonArray.length());
                                    // The title is the app label from getAppLabel; the landscape
                                    // branch builds the same parameters.
                                    SplashAdParams splashAdParams = new SplashAdParams.Builder()
                                            .setFetchTimeout(5000)
                                            .setShowPreLoadPage(false)                  // 是否展示预加载页面
                                            .setTitle(getAppLabel(SplashActivity.this)) // 标题文字
                                            .setDesc("最好玩的超休闲游戏")                  // 描述文字
                                            .build();
                                    // This already runs on the UI thread, so runOnUiThread
                                    // executes the runnable immediately, passing this activity,
                                    // the chosen id and the params.
                                    activity.runOnUiThread(new PortraitSplashRunnable(SplashActivity.this, adUnitId, splashAdParams));
                                } else {
                                    HashMap<String, String> event2 = new HashMap<String, String>();
                                    event2.put("event", AdEventConfig.splash_no_data);
                                    AdManager.reportEvent(AdEventConfig.key.splash_no_data, event2);
                                    AdManager.openActivity(SplashActivity.this, adConfig.mainClass);
                                }
                            } catch (Exception e) {
                                HashMap<String, String> event2 = new HashMap<String, String>();
                                event2.put("event", AdEventConfig.splash_no_data + "内部错误" + e.getMessage());
                                AdManager.reportEvent(AdEventConfig.key.splash_no_data, event2);
                                AdManager.openActivity(SplashActivity.this, adConfig.mainClass);
                            }
                        } else { //横屏
                            // Mirrors the portrait branch but hands the id to
                            // LandscapeSplashRunnable.
                            splashIndex = index;
                            try {
                                JSONArray jsonArray = new JSONArray(adConfig.splash_pos_id);
                                AdLog.log(AdManager.sdkConfig.adName, index + ":Native: 激励视频" + " >>>> showNativeInterstitialAd " + jsonArray.length());
                                if (jsonArray.length() > index) {
                                    String adUnitId = (String) jsonArray.get(index);
                                    Log.d("doRestart", "doRestart:>>>>解锁开屏 adConfig.splash_pos_id：" + adConfig.splash_pos_id);
                                    SplashAdParams splashAdParams = new SplashAdParams.Builder()
                                            .setFetchTimeout(5000)
                                            .setShowPreLoadPage(false)  // 是否展示预加载页面
                                            .setTitle(getAppLabel(SplashActivity.this)) // 标题文字
                                            .setDesc("最好玩的超休闲游戏")  // 描述文字
                                            .build();
                                    activity.runOnUiThread(new LandscapeSplashRunnable(SplashActivity.this, adUnitId, splashAdParams));
                                } else {
                                    HashMap<String, String> event2 = new HashMap<String, String>();
                                    event2.put("event", AdEventConfig.splash_no_data);
                                    AdManager.reportEvent(AdEventConfig.key.splash_no_data, event2);
                                    AdManager.openActivity(SplashActivity.this, adConfig.mainClass);
                                }
                            } catch (Exception e) {
                                HashMap<String, String> event2 = new HashMap<String, String>();
                                event2.put("event", AdEventConfig.splash_no_data + "内部错误" + e.getMessage());
                                AdManager.reportEvent(AdEventConfig.key.splash_no_data, event2);
                                AdManager.openActivity(SplashActivity.this, adConfig.mainClass);
                            }
                        }
                    } else {
                        AdManager.openActivity(activity, adConfig.mainClass);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            AdLog.log(AdManager.sdkConfig.adName, ">>>>闪屏出错跳转到主Activity");
            AdManager.openActivity(SplashActivity.this, adConfig.mainClass);
        }
    }

    /**
     * Same decision as the permission branch of initAdSdk: API 23 and up goes through
     * requestPermissionsIfNeeded, while older versions init directly and only log on failure. It
     * is called from onAdFailed and retryInitSdk, so the permission request can be issued more
     * than once in a run.
     */
    public final void initSdkOrRequestPermissions() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 询问权限
            requestPermissionsIfNeeded();
            return;
        }
        InitParams initParams = new InitParams.Builder()
                .setDebug(false)
                .build();

        MobAdManager.getInstance().init(this, adConfig.app_id, initParams, new IInitListener() {
            @Override
            public void onSuccess() {
                showSplashAt(SplashActivity.this, 0);
                AdLog.log(AdManager.sdkConfig.adName, "===>>>>广告SDK初始化成功");
            }

            @Override
            public void onFailed(String str) {
                AdLog.log(AdManager.sdkConfig.adName, "===>>>>广告SDK初始化失败 ：" + str);

            }
        });
    }

    /**
     * Resolves the application's label resource id to a string for the splash title. Any
     * Throwable, including a label with no resource id, yields an empty string.
     */
    public String getAppLabel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 保存隐私协议是否显示过
     */
    public void savePrivacyShownFlag(boolean flag) {
        // Writes the isMarried key that onCreate checks, replacing the prefs and editor fields.
        // commit writes synchronously, so the flag is stored before the method returns.
        prefs = activity.getSharedPreferences("ysxy_config", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("isMarried", flag);
        editor.commit();
    }

}
