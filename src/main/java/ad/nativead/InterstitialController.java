/*
 * Picks an interstitial placement id by index from the "intersititia_pos_id" config array and, on
 * the UI thread, hands this controller and that id to InterstitialLoader. When the index is past
 * the end of the list, it falls back to a native interstitial starting at index 0 if adSpare is
 * "native", and otherwise reports that all interstitial ids failed.
 */
package ad.nativead;

import android.app.Activity;
import android.util.Log;

import com.velsavex.ad.oppo.OppoAd;
import com.velsavex.configs.AdEventConfig;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;

import org.json.JSONArray;

public class InterstitialController{
    public int              position = 0;
    public OppoAd           oppoAd   = null;
    public Activity         activity = null;

    public InterstitialController(Activity activity, OppoAd instance, int position) {
        this.position = position;
        this.activity = activity;
        this.oppoAd = instance;
    }

    public void loadInterstitialAt(int position) {
        // The index is stored on the controller, which is passed to InterstitialLoader along with
        // the id.
        this.position = position;
        try {
            final JSONArray jsonArray = AdManager.getJsonArrayConfig("intersititia_pos_id");
            AdLog.log(AdManager.sdkConfig.adName, position + ":Native: 插屏广告 >>>> intersititia_pos_id " + jsonArray.length());
            if (jsonArray.length() > position) {
                // 插屏广告的ID
                final String posId = (String)jsonArray.get(position);
                Log.d("doRestart","doRestart:"+">>>>插屏广告 "+"banner_pos_id："+posId);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdLog.log(AdManager.sdkConfig.adName, "默认插屏ID  1====> "+posId);
                        // This runs on the UI thread already, so Activity.runOnUiThread runs the
                        // loader at once instead of queueing it again.
                        activity.runOnUiThread(new InterstitialLoader(InterstitialController.this, posId));
                    }
                });
            } else {
                // With an empty id list, any index reaches this branch.
                if (oppoAd.adSpare.equals("native")) {
                    oppoAd.showNativeInterstitialAd(0);
                }else {
                    oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                }
            }
        } catch (Exception e) {
        }
    }

}
