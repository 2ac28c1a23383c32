package app.ad.manager;

import app.ad.handler.AdPlatform;

public class FullScreenVideoTask implements Runnable {

    @Override
    public void run() {
        for (AdPlatform adHandler : AdManager.adHandlers.values()) {
            adHandler.showFullScreenVideo();
        }
    }
}
