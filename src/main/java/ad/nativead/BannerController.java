/*
 * Loads a banner ad by walking an ordered list of placement ids read from the "banner_pos_id"
 * config array, moving to the next id whenever one fails. loadBannerAt picks the id at an index
 * and posts work to the UI thread, where loadBanner builds the SDK banner, attaches its view and
 * starts the request. The listener keeps the shared OppoAd flags isShowBanner and isBannerClose
 * current and reports each stage as an event. A failure reported with an error code calls
 * loadBannerAt(position+1), so ids are tried in order until the list runs out.
 */
package ad.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.velsavex.ad.oppo.OppoAd;
import com.velsavex.configs.AdEventConfig;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;

import org.json.JSONArray;
import org.json.JSONException;

public class BannerController {
    public int        position  = 0;
    public OppoAd     oppoAd    = null;
    public Activity   activity  = null;
    public BannerAd   bannerAd  = null;

    public BannerController(Activity activity, OppoAd instance, int position) {
        this.position = position;
        this.activity = activity;
        this.oppoAd = instance;
    }

    public void loadBanner(String adId) throws JSONException {
        // A new BannerAd is made on every call and replaces the field, so the field always holds
        // the most recent attempt.
        bannerAd = new BannerAd(activity, adId);
        AdLog.log(AdManager.sdkConfig.adName, position+":Banner广告 >>>> banner_pos_id " + adId);
        bannerAd.setAdListener(new IBannerAdListener(){
            @Override
            public void onAdClick() {
                // A click clears isShowBanner, so a clicked banner no longer counts as showing.
                oppoAd.isShowBanner=false;
                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_click_success, AdEventConfig.banner_click_success);
            }

            @Override
            public void onAdClose() {
                oppoAd.isShowBanner=false;
                // isBannerClose is set only here.
                oppoAd.isBannerClose=true;
                AdLog.log(AdManager.sdkConfig.adName, "默认banner  onAdClose ");
            }

            @Override
            public void onAdFailed(int i, String s) {
                AdLog.log(AdManager.sdkConfig.adName, position+":Banner广告 >>>> onAdFailed " + s);
                oppoAd.isShowBanner=false;
                // 失败后尝试下一个广告位ID
                loadBannerAt(position+1);
                // The error event text joins the failed adId, the SDK code and the message, so
                // each failing id in the chain can be told apart.
                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_show_error, AdEventConfig.banner_show_error+"adId="+adId+"code"+i+"msg"+s);
            }

            @Override
            public void onAdReady() {
                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_request_success, AdEventConfig.banner_request_success);
            }

            @Override
            public void onAdShow() {
                // isShowBanner becomes true only once the SDK reports the banner as shown, and
                // each show sends both the show-success and the show-all event.
                oppoAd.isShowBanner=true;
                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_show_success, AdEventConfig.banner_show_success);
                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_show_all, AdEventConfig.banner_show_all);
            }

            @Override
            public void onAdFailed(String s) {
                // This failure overload only clears the flag; unlike the one with a code, it does
                // not move on to the next id.
                AdLog.log(AdManager.sdkConfig.adName, position + ":Banner广告 2222222 onAdFailed " + s);
                oppoAd.isShowBanner=false;
            }
        });
        // The view is added before loadAd, full width and wrapping its height, pinned to the
        // bottom of the container.
        View adBannerView = bannerAd.getAdView();
        if (adBannerView != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            oppoAd.bannerContainer.addView(adBannerView, layoutParams);
        }
        bannerAd.loadAd();
    }

    public void loadBannerAt(int position) {
        // The index is stored before the lookup so the listener's retry of position+1 continues
        // from this attempt.
        this.position = position;

        try {
            final JSONArray jsonArray = AdManager.getJsonArrayConfig("banner_pos_id");
            AdLog.log(AdManager.sdkConfig.adName, position + ":Native: Banner广告 >>>> banner_pos_id " + jsonArray.length());
            // With three ids, a failure at index 2 calls loadBannerAt(3); 3 is not less than the
            // length, so isShowBanner is cleared and the chain stops.
            if (jsonArray.length() > position) {
                final String posId = (String)jsonArray.get(position);
                AdLog.log(AdManager.sdkConfig.adName,"doRestart:" + ">>>>Banner广告 " + "banner_pos_id：" + posId);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(oppoAd.bannerContainer!=null){
                            oppoAd.bannerContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // This second post runs after the one above, so the container is already visible
                // when loadBanner attaches the view.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadBanner(posId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
            } else {
                oppoAd.isShowBanner = false;
            }
        } catch (Exception e) {
        }
    }
}
