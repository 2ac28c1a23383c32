/*
 * Handles the result of a native interstitial ad request for one controller. On success it stores
 * the first ad and marks it loaded, then shows it right away unless the controller is preloading.
 * An empty list or invalid ad in show mode, and any failure, releases the controller and moves to
 * index+1 through the noble or the plain native method. In preload mode a failure preloads the
 * next slot instead.
 */
package ad.nativead;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.velsavex.configs.AdEventConfig;

import java.util.List;

public class NativeInterstitialLoadListener implements INativeAdvanceLoadListener {

    public final NativeInterstitialController controller;

    public final String adId;

    public NativeInterstitialLoadListener(NativeInterstitialController controller, String adId) {
        this.controller = controller;
        this.adId = adId;
    }

    @Override
    public void onAdSuccess(List list) {
        // The request-success event is reported before the list is checked, so it is sent even
        // when the list is null or empty.
        controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_request_success, AdEventConfig.native_intersititial_request_success);
        if (list != null && list.size() > 0) {
            controller.nativeAd = (INativeAdvanceData) list.get(0);
            if (controller.nativeAd != null && controller.nativeAd.isAdValid()) {
                controller.loaded = true;
                // In preload mode the ad stays stored with loaded true for a later showLoadedAd
                // call.
                if (controller.isPreload) {
                    AdLog.log(AdManager.sdkConfig.adName, "当前制作预加载，不做显示逻辑！");
                    return;
                }
                controller.showLoadedAd();
                return;
            }
        }
        // In preload mode an empty list or invalid ad does nothing more here. Unlike onAdFailed,
        // no retry is made and loaded is not cleared.
        if (!controller.isPreload) {
            controller.releaseAd();
            if (controller.isNoble) {
                controller.oppoAd.showNobleInterstitialAd(controller.index+1);
            } else {
                controller.oppoAd.showNativeInterstitialAd(controller.index+1);
            }
        }
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        // Show mode releases the ad before moving on. Preload mode keeps it and only preloads the
        // next slot.
        if (!controller.isPreload) {
            controller.releaseAd();
            if (controller.isNoble) {
                controller.oppoAd.showNobleInterstitialAd(controller.index+1);
            } else {
                controller.oppoAd.showNativeInterstitialAd(controller.index+1);
            }
        } else {
            if (controller.isNoble) {
                controller.oppoAd.preLoadNobleNativeIntersitialAd(controller.index+1);
            } else {
                controller.oppoAd.preLoadNativeIntersitialAd(controller.index+1);
            }
        }
        // loaded and bool are cleared after the next-slot call has been made.
        controller.loaded = false;
        controller.oppoAd.bool = false;
        AdLog.log(AdManager.sdkConfig.adName, "NativeIntersitialAd onAdFailed   原生插屏广告失败 code+" + (controller.index+1));
        controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_request_error, AdEventConfig.native_intersititial_request_error + "adId" + adId + "code+" + errorCode + "mssage=" + message);
    }
}
