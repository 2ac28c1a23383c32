package app.ad.manager;

import app.ad.handler.AdPlatform;

public class PrivacyTask implements Runnable {

    @Override
    public void run() {
        for (AdPlatform adHandler : AdManager.adHandlers.values()) {
            adHandler.showPrivacyAgreement();
        }
    }
}
