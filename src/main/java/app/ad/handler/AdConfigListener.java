package app.ad.handler;

/**
 * 游戏实现的广告回调
 */
public interface AdConfigListener {
    void reportEvent(String key, String text);

    void onNoAd(String type, String msg);

    void onSuccess(String type);

    void onFailure(String type, String msg);
}
