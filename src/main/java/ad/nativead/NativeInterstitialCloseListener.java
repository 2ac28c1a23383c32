/*
 * Handles a click on a native interstitial's close control by releasing the ad through its
 * controller, reporting a close event and clearing the ad's showing flag. When the "is_Over_Ban"
 * config value is positive, it then shows a banner at the ad's current location.
 */
package ad.nativead;

import android.view.View;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;

import com.velsavex.configs.AdEventConfig;

public class NativeInterstitialCloseListener implements View.OnClickListener {

    public final NativeInterstitialController controller;

    public NativeInterstitialCloseListener(NativeInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Release errors are caught and printed so that the close event and the flag reset below
        // still run.
        try {
            controller.releaseAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_close, AdEventConfig.native_intersititial_close);
        controller.oppoAd.isShowInterstitial = false;
        //如果关闭插屏的时候，展示banner
        AdLog.log(AdManager.sdkConfig.adName, "原生插屏广告关闭::" + AdManager.getIntConfig("is_Over_Ban"));
        if (AdManager.getIntConfig("is_Over_Ban") > 0) {
            // The banner is requested with a single-quoted JSON-style string carrying the current
            // location and isTimeRefresh set to false.
            controller.oppoAd.showBanner("{'location':'" + controller.oppoAd._location + "','isTimeRefresh':false}");
        }
    }
}
