package app.ad.handler;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * 统计处理类，AdManager 按 Configs.json 中的 statisticsConfig 创建
 */
public interface AdPluginHandler {
    void doAttachBaseContext(Context base);

    void doApplication(Context app);

    void init(Context context, AdInitParams adInitParams);

    void doStart();

    void doResume();

    void doPause();

    void doStop();

    void doRestart();

    void doDestroy();

    void doNewIntent(Intent intent);

    void doOnEventObject(String eventName, Map params);
}
