package app.ad.handler;

import android.content.Context;

/**
 * 分享处理类，AdManager 按 Configs.json 中的 shareConfig 创建
 */
public interface AdPlacement {
    void doAttachBaseContext(Context base);

    void doApplication(Context app);

    void load(Context context, AdInitParams adInitParams, AdCallback callback);
}
