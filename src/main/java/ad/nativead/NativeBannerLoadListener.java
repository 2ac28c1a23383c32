/*
 * Handles the result of a native banner ad request. On success it waits 120 ms, checks the hide
 * flags, fills the banner view with the first returned ad's image, description, title and button
 * text, attaches an interaction listener and binds the ad to its container. A null or empty list,
 * an invalid ad or any exception falls through to showNativeBannerAd with index+1, which requests
 * the next slot. A failed load takes the same fallback. The listener shares state with the
 * controller through banner.nativeAd, banner.isNativeShown and the oppoAd flags.
 */
package ad.nativead;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.manager.AdManager;
import app.ad.log.AdLog;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.squareup.picasso.Picasso;
import com.velsavex.configs.AdEventConfig;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerLoadListener implements INativeAdvanceLoadListener {

    public final NativeBannerController banner;
    public final String adId;


    public NativeBannerLoadListener(NativeBannerController banner, String adId) {
        this.banner = banner;
        this.adId = adId;
    }


    @Override
    public void onAdSuccess(final List<INativeAdvanceData> list) {
	// new Handler() with no Looper posts to the looper of the thread that called onAdSuccess.
	// Because of the 120 ms delay, isHideBanner and isShowInterstitial are read when the Runnable
	// runs, not when the ad arrived.
	new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
            try{
                //隐藏状态的时候banner不展示
                if (banner.oppoAd.isHideBanner) return;
                //开关打开并且插屏还在展示，即使加载过来也不展示
                if (AdManager.getBooleanConfig("isInterstitalhideBanner") && banner.oppoAd.isShowInterstitial) {
                    banner.oppoAd.hideBanner();
                    return;
                }
                // The banner is refreshed before the list is checked, so this also happens for a
                // null or empty list.
                NativeBannerController.refreshBanner(banner, banner.height);

                // A null or empty list skips the whole block and reaches the next-slot request at
                // the end of run().
                if (list != null && list.size() > 0) {
                    banner.oppoAd.hideDefaultBanner();
                    if (banner.bannerView != null) {
                        if (banner.bannerView.getVisibility() != View.VISIBLE) {
                            banner.bannerView.setVisibility(View.VISIBLE);
                        }
                    }
                    AdLog.log(AdManager.sdkConfig.adName, "banner333333333333333333");
                    // Only the first ad in the list is used; any others are ignored.
                    banner.nativeAd = list.get(0);
                    // An ad that is null or fails isAdValid also falls through to the next-slot
                    // request.
                    if (banner.nativeAd != null && banner.nativeAd.isAdValid()) {

                        // The first icon file is preferred, and image files are used only when
                        // there are no icon files. The URL must contain "http" somewhere;
                        // otherwise, or when neither list has entries, no image is loaded into
                        // icon1.
                        if (banner.nativeAd.getIconFiles() != null && banner.nativeAd.getIconFiles().size() > 0) {
                            String iconUrl = banner.nativeAd.getIconFiles().get(0).getUrl();
                            if (iconUrl != null && !iconUrl.equals("") && iconUrl.indexOf("http") > -1) {
                                Picasso.with(banner.context).load(iconUrl).transform(banner.new RoundedCornersTransform(15)).into((ImageView) banner.bannerView.findViewById(ViewIds.native_banner_icon1));
                            }

                        } else if (banner.nativeAd.getImgFiles() != null && banner.nativeAd.getImgFiles().size() > 0) {
                            String iconUrl = banner.nativeAd.getImgFiles().get(0).getUrl();
                            if (iconUrl != null && !iconUrl.equals("") && iconUrl.indexOf("http") > -1) {
                                Picasso.with(banner.context).load(iconUrl).transform(banner.new RoundedCornersTransform(15)).into((ImageView) banner.bannerView.findViewById(ViewIds.native_banner_icon1));
                            }
                        }
                        // closeView is stored on the controller so other code can reach the close
                        // button of the current ad.
                        banner.closeView = (ImageView) banner.bannerView.findViewById(ViewIds.native_banner_close1);
                        banner.closeView.setVisibility(View.VISIBLE);
                        ((TextView) banner.bannerView.findViewById(ViewIds.native_banner_desc1)).setText(banner.nativeAd.getDesc() == null ? "" : banner.nativeAd.getDesc());
                        ((TextView) banner.bannerView.findViewById(ViewIds.native_banner_title1)).setText(banner.nativeAd.getTitle() == null ? "" : banner.nativeAd.getTitle());
                        ((TextView) banner.bannerView.findViewById(ViewIds.native_banner_but1)).setText(banner.nativeAd.getClickBnText() == null ? "免费下载" : banner.nativeAd.getClickBnText());
                        // This is set here before the SDK's onShow, which sets it again when the
                        // ad is actually exposed.
                        banner.oppoAd.isShowBanner = true;
                        AdLog.log(AdManager.sdkConfig.adName, "banner广告成功：" + adId + " #广告名称=" + banner.nativeAd.getTitle());
                        // The listener is set before bindToView at the end, so it is already in
                        // place once the ad is bound.
                        banner.nativeAd.setInteractListener(new INativeAdvanceInteractListener() {
                            @Override
                            public void onError(int code, String msg) {
                                // 展示出错
                                banner.nativeAd = null;
                                // A display error clears the ad and both shown flags and reports
                                // the event, but it requests no fallback slot.
                                banner.oppoAd.isShowBanner = false;
                                banner.isNativeShown = false;
                                banner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_request_error, AdEventConfig.native_banner_request_error + "code:" + code + ",msg:" + msg);
                                AdLog.log(AdManager.sdkConfig.adName, "onError=原生广告出错，ret:" + code + ",msg:" + msg);
                            }

                            @Override
                            public void onClick() {
                                // 当用户点击广告时，会调用到这里
                                AdLog.log(AdManager.sdkConfig.adName, "原生Banner广告点击");
                                banner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_click_success, AdEventConfig.native_banner_click_success);
                                // A click reports first, then releases the ad and clears the
                                // flags, so one click ends this banner.
                                banner.releaseNativeAd();
                                banner.nativeAd = null;
                                banner.oppoAd.isShowBanner = false;
                                banner.isNativeShown = false;
                            }

                            @Override
                            public void onShow() {
                                // 当广告展示时（用户可以看到广告时，即广告曝光），会调用到这里
                                banner.oppoAd.isShowBanner = true;
                                banner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_show_success, AdEventConfig.native_banner_show_success);
                                banner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_show_all, AdEventConfig.banner_show_all);

                                AdLog.log(AdManager.sdkConfig.adName, "原生Banner广告展示");
                            }
                        });
                        // The close button and the views below are looked up from the static
                        // NativeBannerController.rootView, not from banner.bannerView as the text
                        // views were.
                        NativeBannerController.rootView.findViewById(ViewIds.native_banner_close1).setOnClickListener(banner.closeClickListener);

                        NativeAdvanceContainer nativeAdvanceContainer = (NativeAdvanceContainer) NativeBannerController.rootView.findViewById(ViewIds.native_banner_layout1);
                        List<View> clickViewList = new ArrayList<>();
                        // Three views take clicks: the outer layout, the icon and the button. The
                        // title and description are not in the list.
                        clickViewList.add(NativeBannerController.rootView.findViewById(ViewIds.native_banner_layout));
                        clickViewList.add(NativeBannerController.rootView.findViewById(ViewIds.native_banner_icon1));
                        clickViewList.add(NativeBannerController.rootView.findViewById(ViewIds.native_banner_but1));
                        // oppoAd.hideBanner runs before isNativeShown is set and before
                        // showBannerLayout. Binding comes last, after the layout is shown.
                        banner.oppoAd.hideBanner();
                        AdLog.log(AdManager.sdkConfig.adName, "showNativeAd:展示成功");
                        banner.isNativeShown = true;
                        banner.showBannerLayout(banner.height, banner.width);
                        banner.nativeAd.bindToView(banner.context, nativeAdvanceContainer, clickViewList);
                        // Returning here keeps the fallback below from running after a successful
                        // bind.
                        return;
                    }
                }
                // Reached on an empty list or invalid ad, this requests the next slot. For
                // example, index 0 asks for slot 1.
                banner.oppoAd.showNativeBannerAd(banner.height, banner.width, banner.index+1);
            }catch (Exception e){
                // The catch clears the ad, tries the next slot, then reports. A null exception
                // message is concatenated as the text "null".
                banner.nativeAd = null;
                banner.oppoAd.showNativeBannerAd(banner.height, banner.width, banner.index+1);
                banner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_show_error, AdEventConfig.native_banner_show_error+"内部代码异常"+e.getMessage());
            }


		}
	}, 120);
    }


    @Override
    public void onAdFailed(int errorCode, String msg) {
        // 加载广告失败
        AdLog.log(AdManager.sdkConfig.adName, (banner.index+1) + "onAdFailed=原生Banner广告失败;广告id=" + adId + "errorcode=" + errorCode + " #errmsg=" + msg);
        // A failed load clears isShowBanner, bool and isNativeShown before asking for the next
        // slot, then reports the error code and message.
        banner.oppoAd.isShowBanner = false;
        banner.oppoAd.bool = false;
        banner.isNativeShown = false;

        banner.oppoAd.showNativeBannerAd(banner.height, banner.width, banner.index+1);
        banner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_request_error, AdEventConfig.native_banner_request_error + "errorcode=" + errorCode + " #errmsg=" + msg);
    }

}
