package app.ad.handler;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 广告平台处理类，AdManager 按 Configs.json 中的 path 创建
 */
public interface AdPlatform {
    void doAttachBaseContext(Context base);

    void doApplication(Context app);

    void init(Context app, AdEventSink adEventSink, AdConfigListener adListener, AdCallback adCallback, AdInitParams adInitParams);

    void doStart();

    void doResume();

    void doPause();

    void doStop();

    void doRestart();

    void doDestroy();

    void doNewIntent(Intent intent);

    void doOnTrimMemory();

    void doOnLowMemory();

    void doOnTerminate();

    void doOnConfigurationChanged(Configuration config);

    void initNativeBanner();

    void initNativeInterstitial();

    void showBanner(String str);

    void hideBanner(String location);

    void showInterstitial();

    void showVideo();

    void showFullScreenVideo();

    void showNativeMoreGame();

    void showPrivacyAgreement();

    void showFloatIcon(int x, int y);

    void hideFloatIcon();

    void gotoYSIntent();

    void gotoMiniGameIntent();

    void gameExit();
}
