package app.ad.handler;

/**
 * 由游戏传入
 */
public interface AdCallback {
}
