package app.ad.handler;

import android.content.Context;

/**
 * 支付处理类，AdManager 按 Configs.json 中的 payConfig 创建
 */
public interface AdLoader {
    void doAttachBaseContext(Context base);

    void doApplication(Context app);

    void load(Context context, AdEventSink sink, AdInitParams adInitParams, AdCallback callback);
}
