package app.ad.platform.nativead;

import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.velsavex.ad.oppo.SplashActivity;

public class LandscapeSplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final String adUnitId;
    public final SplashAdParams params;

    public LandscapeSplashRunnable(SplashActivity activity, String adUnitId, SplashAdParams params) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.params = params;
    }

    @Override
    public void run() {
        activity.landSplashAd = new LandSplashAd(activity, adUnitId, activity, params);
    }
}
