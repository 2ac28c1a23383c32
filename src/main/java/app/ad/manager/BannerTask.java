package app.ad.manager;

import app.ad.handler.AdPlatform;

public class BannerTask implements Runnable {
    public final String str;

    public BannerTask(String str) {
        this.str = str;
    }

    @Override
    public void run() {
        for (AdPlatform adHandler : AdManager.adHandlers.values()) {
            adHandler.showBanner(str);
        }
    }
}
