/*
 * Creates one interstitial ad for the placement ID it was given, registers its callbacks, and
 * starts loading it when run. A ready ad is shown at once, and the show, close and click callbacks
 * update the shared isShowInterstitial flag on controller.oppoAd and report events. A failure that
 * carries a code asks the controller to load the placement at position + 1, so repeated failures
 * move through the placements one after another.
 */
package ad.nativead;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.velsavex.configs.AdEventConfig;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;

public class InterstitialLoader implements Runnable {
    public final InterstitialController controller;
    public final String                 posId;

    public InterstitialLoader(InterstitialController controller, String posId) {
        this.controller = controller;
        this.posId = posId;
    }

    public void run(){
        // A new ad object is made on every run and is bound to the controller's activity.
        InterstitialAd interstitialAd = new InterstitialAd(controller.activity, posId);
        AdLog.log(AdManager.sdkConfig.adName, "默认插屏ID  2====>"+posId);
        interstitialAd.setAdListener(new IInterstitialAdListener() {
            public void onAdReady() {
                AdLog.log(AdManager.sdkConfig.adName, "默认插屏onAdReady");
                controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_request_success, AdEventConfig.intersititial_request_success);
                // The ad is shown as soon as it is ready, with no separate show call; the flag set
                // here is set again in onAdShow.
                interstitialAd.showAd();
                controller.oppoAd.isShowInterstitial=true;
            }

            // This overload only logs: it reports no event and does not move on to the next
            // placement, unlike the overload that takes a code.
            public void onAdFailed(String msg) {
                AdLog.log(AdManager.sdkConfig.adName, "默认插屏onAdFailed  msg:" + msg);
            }


            @Override
            public void onAdClose() {
                controller.oppoAd.isShowInterstitial=false;
                // Once the ad is closed, the system UI is hidden again on the same activity.
                AdManager.hideSystemUi(controller.activity);
            }

            @Override
            public void onAdClick() {
                // Only clicks increase interstitialcount; showing the ad does not.
                controller.oppoAd.isShowInterstitial=false;
                controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_click_success, AdEventConfig.intersititial_click_success);
                controller.oppoAd.interstitialcount++;
            }

            @Override
            public void onAdFailed(int code, String msg) {
                // The detail text is joined without separators, so posId "p1", code 5 and msg "x"
                // give the suffix "adId=p1code5msg=x".
                controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_show_error, AdEventConfig.intersititial_show_error+"adId="+posId+"code"+code+"msg="+msg);
                // 失败后尝试下一个广告位ID
                controller.loadInterstitialAt(controller.position+1);
            }

            @Override
            public void onAdShow() {
                controller.oppoAd.isShowInterstitial = true;
                controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_show_success, AdEventConfig.intersititial_show_success);
                // Showing an interstitial also hides the banner.
                controller.oppoAd.hideBanner("");
            }
        });
        AdLog.log(AdManager.sdkConfig.adName, "默认插屏ID  2====3"+posId);
        // The listener is set before loadAd, so no callback can arrive before it is in place.
        interstitialAd.loadAd();
    }
}
