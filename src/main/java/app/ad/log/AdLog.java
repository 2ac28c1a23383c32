package app.ad.log;

import android.util.Log;

public class AdLog {
    public static boolean enabled = true;

    public static void setEnabled(Boolean isLog) {
        enabled = isLog;
    }

    public static void log(String tag, Object... msg) {
        if (!enabled) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Object m : msg) {
            text.append(m);
        }
        Log.d(tag, text.toString());
    }

    public static void print(String msg) {
        log("AdLog", msg);
    }
}
