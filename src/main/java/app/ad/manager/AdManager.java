/*
 * Loads an asset config and manifest id lists at startup, builds handler objects by reflection and
 * then passes calls to them, keeping all state in static fields. initSdk reads the "PayIds",
 * "StatisticsIds", "AdIds" and "Shares" meta-data. It parses Configs.json into sdkConfig, keeps
 * only the entries whose ids were listed, instantiates each entry's path class into a name-keyed
 * map and attaches the context. buildConfigJson then flattens sdkConfig and the AdConfig named by
 * sdkConfig.adName into configJson, which the typed getters read. The UI methods cast appContext
 * to Activity, so it must hold one first.
 */
package app.ad.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.ad.log.AdLog;
import app.ad.util.AppInfo;
import app.ad.handler.AdLoader;
import app.ad.handler.AdPlacement;
import app.ad.handler.AdPlatform;
import app.ad.handler.AdPluginHandler;

import com.google.gson.Gson;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.PayConfig;
import com.velsavex.configs.SdkConfig;
import com.velsavex.configs.ShareConfig;
import com.velsavex.configs.StatisticsConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    /**
     * The four maps are keyed by config name and filled only by initSdk, so two selected configs
     * with the same name leave only the handler created last.
     */
    public static HashMap<String, AdLoader> payHandlers = new HashMap<>(); // 支付处理类集合
    public static HashMap<String, AdPluginHandler> statisticsHandlers = new HashMap<>(); // 统计处理类集合
    public static HashMap<String, AdPlatform> adHandlers = new HashMap<>(); // 广告处理类集合
    public static HashMap<String, AdPlacement> shareHandlers = new HashMap<>(); // 分享处理类集合
    /**
     * These lists are filled by initSdk with the entries whose ids appear in the manifest.
     * Duplicates are skipped through List.contains, which depends on the config type's equals.
     */
    public static List<AdConfig> adConfigs = new ArrayList<>();
    public static List<StatisticsConfig> statisticsConfigs = new ArrayList<>();
    public static List<PayConfig> payConfigs = new ArrayList<>();
    public static List<ShareConfig> shareConfigs = new ArrayList<>();
    /**
     * showToast and every UI dispatch method cast this to Activity and post to its UI thread.
     * collectDeviceInfo and isNetworkConnected get system services from it.
     */
    public static Context appContext = null;
    public static AppInfo appInfo = null;
    public static DisplayMetrics displayMetrics = null;
    /**
     * Stays null until buildConfigJson runs. The get*Config methods catch the resulting
     * NullPointerException and return their default, but hasConfig has no catch and throws.
     */
    public static JSONObject configJson = null;
    public static SdkConfig sdkConfig = null;
    public static boolean isEnabled = true;
    public static boolean isInitialized = false;
    public static RelativeLayout interstitialContainer = null;
    public static RelativeLayout bannerContainer = null;
    public static boolean isBannerShowing = false;
    public static int retryCount = 0;
    public static int showCount = 0;
    public static int loadCount = 0;
    public static boolean isFirstLaunch = true;

    public AdManager() {
    }

    /**
     * Does nothing below API 28. On newer devices, a translucent status bar plus short-edges
     * cutout mode lets the window draw into the display cutout area.
     */
    public static void enableNotchDisplay(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }

    }

    /**
     * Linear search that returns the first config whose name equals adName, or null if none
     * matches. buildConfigJson reads fields from the result without a null check, so a missing
     * name ends that build early through its catch.
     */
    public static AdConfig getAdConfig(String adName) {
        for(int index = 0; index < adConfigs.size(); ++index) {
            if (adConfigs.get(index).name.equals(adName)) {
                return adConfigs.get(index);
            }
        }

        return null;
    }

    /**
     * Returns false when the key is missing, its value is not boolean-like, or configJson is null.
     * The org.json getter also accepts the strings "true" and "false".
     */
    public static boolean getBooleanConfig(String key) {
        try {
            return configJson.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns -1 on any failure, so a stored -1 cannot be told apart from a missing key. Numeric
     * values are truncated, so 2.9 gives 2, and numeric strings are parsed.
     */
    public static int getIntConfig(String key) {
        try {
            return configJson.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * An array value is returned as stored, and a scalar is wrapped in a one-element array. For
     * example, "abc" gives ["abc"] and 5 gives ["5"], because getString converts the value. A
     * missing key makes getString throw, so the result is null.
     */
    public static JSONArray getJsonArrayConfig(String key) {
        try {
            JSONArray jsonArray = configJson.optJSONArray(key);
            if (jsonArray == null) {
                String value = configJson.getString(key);
                if (value != null) {
                    jsonArray = (new JSONArray()).put(value);
                }
            }

            return jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Non-string values come back as their string form. A missing key or a null configJson gives
     * null.
     */
    public static String getStringConfig(String key) {
        try {
            return configJson.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns true only when all three permissions are granted; one denied permission makes the
     * result false.
     */
    public static boolean hasRequiredPermissions(Activity activity) {
        boolean result = false;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }

        return result;
    }



    public static void hideSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(3842);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Unlike the other config readers, this has no catch, so it throws if buildConfigJson has not
     * run yet.
     */
    public static boolean hasConfig(String key) {
        return configJson.has(key);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String collectDeviceInfo(Context context) {
        JSONObject jsonObject = new JSONObject();
        TelephonyManager tm = null;
        WindowManager wm = null;
        // Sits outside the try, so sdkConfig must already be loaded by initSdk or this line
        // throws.
        AdLog.log(sdkConfig.adName, "上报设备信息");
        try {
            tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            jsonObject.put("MODEL", Build.MODEL);
            jsonObject.put("MANUFACTURER", Build.MANUFACTURER);
            jsonObject.put("BRAND", Build.BRAND);
            jsonObject.put("PRODUCT", Build.PRODUCT);
            jsonObject.put("CPU_ABI", Build.CPU_ABI);
            jsonObject.put("VERSION_RELEASE", Build.VERSION.RELEASE);
            jsonObject.put("NETWORK_OPERATOR", tm.getNetworkOperatorName());
            jsonObject.put("SIM_SERIAL", tm.getSimSerialNumber());
            String imei = tm.getDeviceId();
            String imsi = tm.getSubscriberId();
            jsonObject.put("IMEI", imei);
            jsonObject.put("IMSI", imsi);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Stored as width*height in pixels, for example "1080*2340". The key names are kept
            // exactly as spelled because readers look them up by these strings.
            String disp = dm.widthPixels + "*" + dm.heightPixels;
            jsonObject.put("WIDTH_HEIGH", disp);
            jsonObject.put("DISPALY_DENSITY", dm.density);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return jsonObject.toString();
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service is
     * unavailable, no network info exists, or none is connected.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            return false;
        } else {
            NetworkInfo[] netInfos = cm.getAllNetworkInfo();
            if (null != netInfos) {
                for (int i = 0; i < netInfos.length; i++) {
                    if (netInfos[i].getState()== NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    //归并Json  key相同，value会覆盖
    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) throws JSONException {
        // Copies every key of jsonObject2 into jsonObject1 and returns jsonObject1 itself, which
        // is changed in place. For example, {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
        Iterator it = jsonObject2.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            jsonObject1.put(key, jsonObject2.get(key));
        }
        return jsonObject1;
    }


    /**
     * Each call appends to the static lists and maps instead of resetting them. A second call adds
     * no duplicate configs, but it creates a fresh handler for every config, replaces the map
     * entries and attaches the context again.
     */
    public static void initSdk(Context context) {
        List<Integer> payIds = new ArrayList<>();
        List<Integer> statisticsIds = new ArrayList<>();
        List<Integer> adIds = new ArrayList<>();
        List<Integer> shareIds = new ArrayList<>();

        appInfo = new AppInfo();

        // 获取项目标识id
        try {
            // Only NameNotFoundException is caught here. A null meta-data bundle, a non-numeric id
            // or a missing app_name resource throws out of initSdk.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // 支付配置id
            Object payIdsArg = info.metaData.get("PayIds");
            if (payIdsArg != null) {
                // Ids are dash-separated and deduplicated in first-seen order, so "1-3-3" gives
                // [1, 3]. A single integer meta-data value such as 5 becomes "5" and then [5].
                String[] ids = String.valueOf(payIdsArg).split("-");
                for (String id : ids) {
                    Integer pay = Integer.parseInt(id);
                    if (!payIds.contains(pay)) {
                        payIds.add((pay));
                    }
                }
            }

            // 统计配置id
            Object statisticsIdsArg = info.metaData.get("StatisticsIds");
            if (statisticsIdsArg != null) {
                String[] ids = String.valueOf(statisticsIdsArg).split("-");
                for (String id : ids) {
                    Integer statistics = Integer.parseInt(id);
                    if (!statisticsIds.contains(statistics)) {
                        statisticsIds.add(statistics);
                    }
                }
            }

            // 广告配置id
            Object adIdsArg = info.metaData.get("AdIds");
            if (adIdsArg != null) {
                String[] ids = String.valueOf(adIdsArg).split("-");
                for (String id : ids) {
                    Integer ad = Integer.parseInt(id);
                    if (!adIds.contains(ad)) {
                        adIds.add(ad);
                    }
                }
            }

            // 分享配置id
            Object shareIdsArg = info.metaData.get("Shares");
            if (shareIdsArg != null) {
                String[] ids = String.valueOf(shareIdsArg).split("-");
                for (String id : ids) {
                    Integer share = Integer.parseInt(id);
                    if (!shareIds.contains(share)) {
                        shareIds.add((share));
                    }
                }
            }

            // 设置App应用信息
            appInfo.versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            appInfo.appName = context.getResources().getString(context.getResources().getIdentifier("app_name", "string", context.getPackageName()));

        } catch (PackageManager.NameNotFoundException e) {
            // The message is read and discarded, so a failure here leaves every id list empty and
            // no config is selected below.
            e.getLocalizedMessage();
        }

        Gson gson = new Gson();
        String str = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("Configs.json");
            // The whole asset is read in one call into a buffer sized by available(), then decoded
            // with the platform default charset.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            str = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Configs.json must exist. Without it, str stays null, Gson returns null for null input,
        // and the field reads below throw.
        sdkConfig = gson.fromJson(str, SdkConfig.class);

        // 附加支付处理类
        if (sdkConfig.payConfig != null) {
            for (PayConfig config : sdkConfig.payConfig) {
                // Keeps only entries whose id was listed in the manifest. For example, meta-data
                // "2-5" with entries of ids 1, 2 and 5 keeps ids 2 and 5.
                if (payIds.contains(config.id)) {
                    // 只需要加载项目配置文件中的值
                    if (!payConfigs.contains(config)) {
                        payConfigs.add(config);
                    }
                }
            }
        }

        // 附加统计处理类
        if (sdkConfig.statisticsConfig != null) {
            for (StatisticsConfig config : sdkConfig.statisticsConfig) {
                if (statisticsIds.contains(config.id)) {
                    // 只需要加载项目配置文件中的值
                    if (!statisticsConfigs.contains(config)) {
                        statisticsConfigs.add(config);
                    }
                }
            }
        }

        // 附加广告处理类
        if (sdkConfig.adConfig != null) {
            for (AdConfig config : sdkConfig.adConfig) {
                if (adIds.contains(config.id)) {
                    // 只需要加载项目配置文件中的值
                    if (!adConfigs.contains(config)) {
                        adConfigs.add(config);
                    }
                }
            }
        }

        // 附加分享处理类
        if (sdkConfig.shareConfig != null) {
            for (ShareConfig config : sdkConfig.shareConfig) {
                if (shareIds.contains(config.id)) {
                    // 只需要加载项目配置文件中的值
                    if (!shareConfigs.contains(config)) {
                        shareConfigs.add(config);
                    }
                }
            }
        }

        if (payConfigs != null) {
            for (PayConfig p : payConfigs) {
                try {
                    // Each path must name a class with an accessible no-argument constructor. The
                    // three caught failures only skip that entry. A class of the wrong type throws
                    // an uncaught ClassCastException.
                    AdLoader pay = (AdLoader) Class.forName(p.path).newInstance();
                    payHandlers.put(p.name, pay);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }

        if (statisticsConfigs != null) {
            for (StatisticsConfig s : statisticsConfigs) {
                try {
                    AdPluginHandler statistics = (AdPluginHandler) Class.forName(s.path).newInstance();
                    statisticsHandlers.put(s.name, statistics);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }

        if (adConfigs != null) {
            for (AdConfig a : adConfigs) {
                try {
                    AdPlatform ad = (AdPlatform) Class.forName(a.path).newInstance();
                    adHandlers.put(a.name, ad);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }

        if (shareConfigs != null) {
            for (ShareConfig p : shareConfigs) {
                try {
                    AdPlacement share = (AdPlacement) Class.forName(p.path).newInstance();
                    shareHandlers.put(p.name, share);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }



        // Contexts are attached only after every map is filled, group by group: pay, statistics,
        // ad, share. The order within a group follows HashMap iteration and is not specified.
        if (payHandlers != null) {
            for (AdLoader payHandler : payHandlers.values()) {
                payHandler.doAttachBaseContext(context);
            }
        }

        if (statisticsHandlers != null) {
            for (AdPluginHandler statisticsHandler : statisticsHandlers.values()) {
                statisticsHandler.doAttachBaseContext(context);
            }
        }

        if (adHandlers != null) {
            for (AdPlatform adHandler : adHandlers.values()) {
                adHandler.doAttachBaseContext(context);
            }
        }

        if (shareHandlers != null) {
            for (AdPlacement shareHandler : shareHandlers.values()) {
                shareHandler.doAttachBaseContext(context);
            }
        }

    }

    /**
     * Posts a long, centered toast through the Activity's UI thread, so it may be called from any
     * thread.
     */
    public static void showToast(String str) {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, str, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }



    /**
     * Builds a fresh configJson on each call. Any exception inside the try stops at that point,
     * and the keys already put remain.
     */
    public static void buildConfigJson() {
        configJson = new JSONObject();
        try {
            configJson.put("intersititia_delay_show_time", sdkConfig.intersititia_delay_show_time);
            // Oppo 的广告位 id 以数组形式下发
            if (sdkConfig.adName.equals("OppoAd")) {
                JSONArray video_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).video_pos_id);
                configJson.put("video_pos_id", video_pos_id);
                JSONArray unified_intersititial_video_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).unified_intersititial_video_pos_id);
                configJson.put("unified_intersititial_video_pos_id", unified_intersititial_video_pos_id);
                JSONArray intersititia_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).intersititia_pos_id);
                configJson.put("intersititia_pos_id", intersititia_pos_id);

                JSONArray banner_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).banner_pos_id);
                configJson.put("banner_pos_id", banner_pos_id);
                JSONArray oppo_splash = new JSONArray(getAdConfig(sdkConfig.adName).splash_pos_id);
                configJson.put("splash_pos_id", oppo_splash);

                // This branch pins polling and ban times to 0, whatever Configs.json contains.
                configJson.put("polling_interval_time", 0);
                configJson.put("over_ban_time", 0);
                JSONArray native_noble_intersititial_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).native_noble_intersititial_pos_id);
                configJson.put("native_noble_intersititial_pos_id", native_noble_intersititial_pos_id);

            } else{
                // Other platforms get the id fields as stored, without array conversion.
                configJson.put("video_pos_id", getAdConfig(sdkConfig.adName).video_pos_id);
                configJson.put("unified_intersititial_video_pos_id", getAdConfig(sdkConfig.adName).unified_intersititial_video_pos_id);
                configJson.put("intersititia_pos_id", getAdConfig(sdkConfig.adName).intersititia_pos_id);
                configJson.put("banner_pos_id", getAdConfig(sdkConfig.adName).banner_pos_id);
            }

            JSONArray native_intersititial_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).native_intersititial_pos_id);
            JSONArray native_banner_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).native_banner_pos_id);
            configJson.put("native_intersititial_pos_id", native_intersititial_pos_id);
            configJson.put("native_banner_pos_id", native_banner_pos_id);
            // Only these two names, matched ignoring case, get the new native id arrays.
            if (sdkConfig.adName.equalsIgnoreCase("xiaomiAd") || sdkConfig.adName.equalsIgnoreCase("vivoAd")) {
                JSONArray new_native_intersititial_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).new_native_intersititial_pos_id);
                JSONArray new_native_banner_pos_id = new JSONArray(getAdConfig(sdkConfig.adName).new_native_banner_pos_id);
                configJson.put("new_native_intersititial_pos_id", new_native_intersititial_pos_id);
                configJson.put("new_native_banner_pos_id", new_native_banner_pos_id);
            }

            // The "hidden_banner" key is put twice in this method, and the later sdkConfig value
            // replaces the true set here.
            configJson.put("intersititial_first_ad", sdkConfig.intersititial_first_ad);
            configJson.put("intersititia_new_pos_id", getAdConfig(sdkConfig.adName).intersititia_new_pos_id);
            configJson.put("native_floaticon_pos_id", getAdConfig(sdkConfig.adName).native_floaticon_pos_id);
            configJson.put("banner_first_ad", sdkConfig.banner_first_ad);
            configJson.put("hidden_banner", true);
            configJson.put("default_banner_refresh_time", sdkConfig.default_banner_refresh_time);
            configJson.put("refresh_ad_time", sdkConfig.refresh_ad_time);

            configJson.put("is_native_refresh", sdkConfig.is_native_refresh);
            configJson.put("hidden_banner", sdkConfig.hidden_banner);
            configJson.put("is_privacy", sdkConfig.is_privacy);
            configJson.put("float_ad", sdkConfig.float_ad);
            configJson.put("float_x", sdkConfig.float_x);
            configJson.put("float_y", sdkConfig.float_y);
            configJson.put("intersititia_delay_time", sdkConfig.intersititia_delay_time);
            configJson.put("is_show_log_view", sdkConfig.is_show_log_view);
            configJson.put("is_more_game", sdkConfig.is_more_game);

            configJson.put("version", sdkConfig.version);
            configJson.put("app_id", sdkConfig.umId);
            configJson.put("channel", sdkConfig.channel);
            configJson.put("isSplash", sdkConfig.isSplash);
            configJson.put("cd", sdkConfig.cd);
            configJson.put("device_info", collectDeviceInfo(appContext));
            configJson.put("show_game_exit_dialog", sdkConfig.show_game_exit_dialog);

            configJson.put("more_game_type", sdkConfig.more_game_type);

            configJson.put("device_info", sdkConfig.device_info);
            configJson.put("app_list", sdkConfig.app_list);

            JSONArray native_banner_configs = new JSONArray(getAdConfig(sdkConfig.adName).native_banner_configs);
            configJson.put("native_banner_configs", native_banner_configs);
            //插屏关闭隐藏banner
            configJson.put("isInterstitalhideBanner", getAdConfig(sdkConfig.adName).isInterstitalhideBanner);
            configJson.put("isSceneRefresh", getAdConfig(sdkConfig.adName).isSceneRefresh);
            configJson.put("is_Over_Ban", getAdConfig(sdkConfig.adName).is_Over_Ban);
            //刷新时间
            configJson.put("refresh_banner_ad_time", getAdConfig(sdkConfig.adName).refresh_banner_ad_time);

            //adSort
            JSONArray adSort = new JSONArray("['mod','diy']");
            configJson.put("interstitial_ad_sort", adSort);
            configJson.put("banner_ad_sort", adSort);
            configJson.put("native_style_level", 3);
            configJson.put("delay_level_interstitial", 0);
            configJson.put("show_praise", 0);
            configJson.put("delay_level_cache", true);
            JSONArray native_style_mod = new JSONArray("[2,0,1]");
            configJson.put("native_style_mod", native_style_mod);
            configJson.put("regLevel",5);
            configJson.put("show_default_interval",0);
            configJson.put("show_insert_interval",0);
            configJson.put("request_interstitial_count",0);
            JSONArray native_style_mod2 = new JSONArray("[3,4]");
            configJson.put("native_style_mod2", native_style_mod2);

            configJson.put("wai_interval_time",50);
            configJson.put("isInterval_receive",false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The current activity is finished only after the new one starts. An unknown class name leaves
     * the current activity open and only prints the stack trace.
     */
    public static void openActivity(final Activity activity, final String activityPath) {
        try {
            Class<?> activityClass = Class.forName(activityPath);
            Intent intent = new Intent(activity, activityClass);
            activity.startActivity(intent);
            activity.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds configJson on every call, so device info is collected again each time.
     */
    public static String getConfigString() {
        buildConfigJson();
        AdLog.print(sdkConfig.adName + ":返回给到客户端数据>>>>" + configJson);
        return configJson.toString();
    }


    //加载原生插屏
    public static void loadNativeInterstitial() {
        // Runs initNativeInterstitial on every ad handler on the UI thread. With no handlers
        // loaded, only the log line has an effect.
        AdLog.log(sdkConfig.adName, ">>>>:加载原生插屏");
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AdPlatform adHandler : adHandlers.values()) {
                    adHandler.initNativeInterstitial();
                }
            }
        });
    }

    //隐藏banner
    public static void hideBanner(final String errorCode) {
        // errorCode is passed unchanged to every ad handler's hideBanner on the UI thread.
        AdLog.log(sdkConfig.adName, ">>>>:隐藏banner");
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AdPlatform adHandler : adHandlers.values()) {
                    adHandler.hideBanner(errorCode);
                }
            }
        });
    }

    //加载原生banner
    public static void loadNativeBanner() {
        AdLog.log(sdkConfig.adName, ">>>>:加载原生banner");
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AdPlatform adHandler : adHandlers.values()) {
                    adHandler.initNativeBanner();
                }
            }
        });
    }

    //显示视频
    public static void showVideo() {
        // The appContext value is added to the log line, and each handler is logged before
        // showVideo is called on it.
        AdLog.log(sdkConfig.adName, ">>>>:11视频广告"+appContext);
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AdPlatform adHandler : adHandlers.values()) {
                    Log.i("ceshi", "run: "+adHandler);
                    adHandler.showVideo();
                }
            }
        });
    }

    /**
     * Calls doApplication on the pay, statistics, ad and share handlers, in that order. It has no
     * null or empty checks, so before initSdk it simply does nothing.
     */
    public static void dispatchApplication(Context context) {
        for (AdLoader pay : payHandlers.values()) {
            pay.doApplication(context);
        }

        for (AdPluginHandler states : statisticsHandlers.values()) {
            states.doApplication(context);
        }

        for (AdPlatform ad : adHandlers.values()) {
            ad.doApplication(context);
        }

        for (AdPlacement sh : shareHandlers.values()) {
            sh.doApplication(context);
        }
    }

    public static void reportEvent(String eventName, Map params) {
        Iterator iterator = statisticsHandlers.values().iterator();
        while(iterator.hasNext()) {
            AdPluginHandler handler = (AdPluginHandler)iterator.next();
            // Every statistics handler gets the event name prefixed with the channel. For example,
            // channel "c1" and "good_quxiao" give "c1_good_quxiao"; a null channel gives
            // "null_good_quxiao".
            handler.doOnEventObject(sdkConfig.channel + "_" + eventName, params);
        }

    }
}
