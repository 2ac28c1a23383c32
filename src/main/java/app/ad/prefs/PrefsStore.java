package app.ad.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static SharedPreferences prefs = null;
    public static SharedPreferences.Editor editor = null;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
