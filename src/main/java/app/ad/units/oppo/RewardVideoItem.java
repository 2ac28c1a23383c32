package app.ad.units.oppo;

import android.app.Activity;

import ad.nativead.RewardVideoListener;
import ad.nativead.RewardVideoLoader;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.velsavex.ad.oppo.OppoAd;

/**
 * 激励视频广告位
 */
public class RewardVideoItem {
    public Activity activity = null;
    public OppoAd oppoAd = null;
    public RewardVideoAd ad = null;
    public int index = 0;
    public boolean waitingForVideo = false;

    public RewardVideoItem(Activity activity, OppoAd oppoAd, String posId, int index) {
        this.activity = activity;
        this.oppoAd = oppoAd;
        this.index = index;
        ad = new RewardVideoAd(activity, posId, new RewardVideoListener(this, posId));
        new RewardVideoLoader(this).run();
    }
}
