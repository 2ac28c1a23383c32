package app.bridge;

import android.app.Application;
import android.content.Context;

import app.ad.manager.AdManager;

public class AdApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AdManager.initSdk(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdBridge.doApplication(this);
    }
}
