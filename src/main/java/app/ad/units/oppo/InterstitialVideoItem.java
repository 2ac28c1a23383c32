package app.ad.units.oppo;

import android.app.Activity;

import ad.nativead.InterstitialVideoListener;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.velsavex.ad.oppo.OppoAd;

/**
 * 全屏视频广告位
 */
public class InterstitialVideoItem {
    public Activity activity = null;
    public OppoAd oppoAd = null;
    public InterstitialVideoAd ad = null;
    public int index = 0;
    public boolean ready = false;

    public InterstitialVideoItem(Activity activity, OppoAd oppoAd, String posId, int index) {
        this.activity = activity;
        this.oppoAd = oppoAd;
        this.index = index;
        ad = new InterstitialVideoAd(activity, posId, new InterstitialVideoListener(this, posId));
        ad.loadAd();
    }
}
