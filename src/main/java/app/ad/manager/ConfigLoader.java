package app.ad.manager;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存游戏下发的广告控制配置，下次启动时开屏页读取
 */
public class ConfigLoader {
    public static SharedPreferences prefs = null;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static JSONObject loadConfig(Context context) throws JSONException {
        init(context);
        return new JSONObject(prefs.getString("config", "{}"));
    }

    public static void saveConfig(Context context, String text) {
        init(context);
        prefs.edit().putString("config", text).commit();
    }

    // 游戏返回的是本地配置：使用上次保存的配置
    public static void useCachedConfig(Context context) throws JSONException {
        JSONObject appConfig = loadConfig(context);
        if (appConfig.has("video_pos_id")) {
            AdManager.mergeJson(AdManager.configJson, appConfig);
        }
        AdManager.isEnabled = false;
        AdManager.loadNativeInterstitial();
        AdManager.loadNativeBanner();
    }
}
