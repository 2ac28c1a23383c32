package app.ad.manager;

import app.ad.handler.AdPlatform;

public class HideFloatIconTask implements Runnable {

    @Override
    public void run() {
        for (AdPlatform adHandler : AdManager.adHandlers.values()) {
            adHandler.hideFloatIcon();
        }
    }
}
