/*
 * Receives the SDK callbacks for one interstitial video and turns them into state on its
 * InterstitialVideoItem owner and the owner's shared OppoAd. ready and interstitialVideoAdIsReady
 * are set when the ad loads and cleared on show or failure; the load time is recorded only while
 * preloading. After a close or a completed video, owner.ad is asked to load again so the next
 * video is fetched ahead of time.
 */
package ad.nativead;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.velsavex.configs.AdEventConfig;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;
import app.ad.units.oppo.InterstitialVideoItem;

public class InterstitialVideoListener implements IInterstitialVideoAdListener {
    public final InterstitialVideoItem owner;
    public final String                      posId;

    public InterstitialVideoListener(InterstitialVideoItem owner, String posId) {
        this.owner = owner;
        this.posId = posId;
    }

    @Override
    public void onAdClick() {
        // Clicks, failures and completed videos all clear isExitGameFullScreen.
        owner.oppoAd.isExitGameFullScreen = false;
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_click_success, AdEventConfig.intersititial_video_click_success);
        AdLog.log(AdManager.sdkConfig.adName, "插屏视频  onAdClick  ");
    }

    @Override
    public void onAdClose() {
        AdLog.log(AdManager.sdkConfig.adName, "插屏视频  onAdClose");
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reload after a close is posted to the UI thread, whereas onVideoPlayComplete
                // calls loadAd directly on the callback's thread.
                owner.ad.loadAd();
            }

        });
    }

    @Override
    public void onAdFailed(int code, String msg) {
        owner.ready = false;
        owner.oppoAd.isExitGameFullScreen = false;
        // Only this failure overload reports an event; its text joins posId, the code and the
        // message.
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_show_error, AdEventConfig.intersititial_video_show_error+"adid="+posId+"code="+code+"msg="+msg);
        AdLog.log(AdManager.sdkConfig.adName, "插屏视频  onAdFailed   s:" + msg + "    i:" + code);
    }

    @Override
    public void onAdReady() {
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_request_success, AdEventConfig.intersititial_video_request_success);

        // The owner's own ready flag and the shared interstitialVideoAdIsReady are both set, so
        // code reading either sees the loaded video.
        owner.ready = true;
        AdLog.log(AdManager.sdkConfig.adName, "插屏视频  onAdReady");
        owner.oppoAd.interstitialVideoAdIsReady = true;

        // interstitialVideoAdReadyTime is only updated when preLoadAd is on; otherwise it keeps
        // its earlier value.
        if (owner.oppoAd.preLoadAd) {
            owner.oppoAd.interstitialVideoAdReadyTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAdShow() {
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_show_success, AdEventConfig.intersititial_video_show_success);
        // Cleared as soon as the video shows, so the shown ad is no longer reported as ready.
        owner.oppoAd.interstitialVideoAdIsReady = false;
        AdLog.log(AdManager.sdkConfig.adName, "插屏视频  onAdShow");
        // insertVideoIsPlayIng is set here and is not reset by any callback in this class.
        owner.oppoAd.insertVideoIsPlayIng = true;

    }

    @Override
    public void onVideoPlayComplete() {
        owner.oppoAd.isExitGameFullScreen = false;
        owner.ad.loadAd();
        AdLog.log(AdManager.sdkConfig.adName, "请求加载视频广告");
    }

    @Override
    public void onAdFailed(String s) {
        // Clears the same flags as the coded failure, but sends no event.
        owner.ready = false;
        owner.oppoAd.isExitGameFullScreen = false;
        AdLog.log(AdManager.sdkConfig.adName, "插屏视频  onAdFailed   s:" + s);
    }

}
