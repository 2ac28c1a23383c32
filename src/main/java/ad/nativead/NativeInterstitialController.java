package ad.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ad.log.AdLog;
import app.ad.manager.AdManager;
import app.ad.platform.nativead.Layouts;

import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.squareup.picasso.Picasso;
import com.velsavex.ad.oppo.OppoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生插屏广告位
 */
public class NativeInterstitialController {
    public OppoAd oppoAd = null;
    public Activity activity = null;
    public String adId = null;
    public int index = 0;
    public boolean isNoble = false;
    public boolean loaded = false;
    public boolean isPreload = false;
    public INativeAdvanceData nativeAd = null;
    public NativeAdvanceAd nativeAdvanceAd = null;
    public View adView = null;

    public NativeInterstitialController(OppoAd oppoAd, Activity activity, String adId, int index, boolean isNoble) {
        this.oppoAd = oppoAd;
        this.activity = activity;
        this.adId = adId;
        this.index = index;
        this.isNoble = isNoble;
        nativeAdvanceAd = new NativeAdvanceAd(activity, adId, new NativeInterstitialLoadListener(this, adId));
    }

    public void load() {
        AdLog.log(AdManager.sdkConfig.adName, "原生插屏加载 :" + adId);
        nativeAdvanceAd.loadAd();
    }

    public void show() {
        showLoadedAd();
    }

    public void showLoadedAd() {
        if (adView != null) {
            oppoAd.rootContainer.removeView(adView);
        }
        adView = activity.getLayoutInflater().inflate(Layouts.native_interstitial_layout, null);
        ImageView image = (ImageView) adView.findViewById(ViewIds.native_interstitial_img);
        TextView title = (TextView) adView.findViewById(ViewIds.native_interstitial_title);
        TextView desc = (TextView) adView.findViewById(ViewIds.native_interstitial_desc);
        TextView button = (TextView) adView.findViewById(ViewIds.native_interstitial_but);
        title.setText(nativeAd.getTitle() == null ? "" : nativeAd.getTitle());
        desc.setText(nativeAd.getDesc() == null ? "" : nativeAd.getDesc());
        button.setText(nativeAd.getClickBnText() == null ? "查看详情" : nativeAd.getClickBnText());
        if (nativeAd.getImgFiles() != null && nativeAd.getImgFiles().size() > 0) {
            Picasso.with(activity).load(nativeAd.getImgFiles().get(0).getUrl()).into(image);
        }
        adView.findViewById(ViewIds.native_interstitial_close).setOnClickListener(new NativeInterstitialCloseListener(this));
        List<View> clickViewList = new ArrayList<View>();
        clickViewList.add(image);
        clickViewList.add(title);
        clickViewList.add(desc);
        clickViewList.add(button);
        nativeAd.bindToView(activity, (NativeAdvanceContainer) adView.findViewById(ViewIds.native_interstitial_container), clickViewList);
        oppoAd.rootContainer.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        oppoAd.isShowInterstitial = true;
        AdLog.log(AdManager.sdkConfig.adName, "原生插屏展示 :" + adId);
    }

    public void releaseAd() {
        if (adView != null) {
            oppoAd.rootContainer.removeView(adView);
            adView = null;
        }
        nativeAd = null;
        loaded = false;
    }
}
