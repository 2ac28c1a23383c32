package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.nativead.LoadingDialog;
import ad.nativead.NativeBannerController;
import ad.nativead.ViewIds;
import app.bridge.AdBridge;
import app.bridge.AdTestBase;

import com.velsavex.configs.AdEventConfig;
import com.velsavex.example.GameActivity;

import org.junit.Test;

public class BannerTest extends AdTestBase {
    static final String HOME = "{\"location\":\"home\",\"isTimeRefresh\":false}";

    static String nativeBannerTitle() {
        return ((TextView) NativeBannerController.rootView.findViewById(ViewIds.native_banner_title1)).getText().toString();
    }

    @Test
    public void theNativeBannerShowsAtTheBottomAndItsCloseButtonHidesIt() {
        launch("{}");
        AdBridge.showBanner(HOME);
        idle(1);
        RelativeLayout container = NativeBannerController.sharedContainer;
        assertSame(oppoAd.rootContainer, container.getParent());
        assertEquals(View.VISIBLE, container.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        assertEquals(LoadingDialog.dpToPx(game, 60), params.height);
        assertNotEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals("Ad native_banner_1", nativeBannerTitle());
        assertEquals(1, events(AdEventConfig.key.native_banner_show_success));
        assertEquals(1, events(AdEventConfig.key.banner_show_all));
        assertTrue(oppoAd.isShowBanner);

        container.findViewById(ViewIds.native_banner_close1).performClick();
        assertEquals(View.INVISIBLE, container.getVisibility());
    }

    @Test
    public void aNativeIdWithNoFillFallsToTheNextThenToTheDefaultBanner() {
        noFill("native_banner_1");
        launch("{}");
        AdBridge.showBanner(HOME);
        idle(1);
        assertEquals("Ad native_banner_2", nativeBannerTitle());

        noFill("native_banner_2", "banner_1");
        GameActivity.received.clear();
        AdBridge.showBanner(HOME);
        idle(1);
        assertEquals(1, events(AdEventConfig.key.native_banner_no_data));
        assertEquals(View.INVISIBLE, NativeBannerController.sharedContainer.getVisibility());
        assertEquals("banner_2", oppoAd._autoBannerAd.bannerAd.posId);
        assertEquals(View.VISIBLE, oppoAd.bannerContainer.getVisibility());
        assertEquals(1, events(AdEventConfig.key.banner_show_success));
        assertTrue(GameActivity.received.contains("reportEvent banner_show_all " + AdEventConfig.banner_show_all));
    }

    @Test
    public void bannerFirstAdDefaultShowsTheDefaultBanner() {
        launch("{\"banner_first_ad\":\"default\"}");
        AdBridge.showBanner(HOME);
        idle(1);
        assertEquals("banner_1", oppoAd._autoBannerAd.bannerAd.posId);
        assertSame(oppoAd._autoBannerAd.bannerAd.getAdView(), oppoAd.bannerContainer.getChildAt(0));
        assertEquals(1, events(AdEventConfig.key.banner_show_success));
        assertEquals(0, events(AdEventConfig.key.native_banner_show_success));
    }

    @Test
    public void withoutSceneRefreshTheBannerRefreshesOnATimer() {
        launch("{\"isSceneRefresh\":false,\"refresh_banner_ad_time\":10}");
        AdBridge.showBanner(HOME);
        idle(1);
        assertEquals(1, events(AdEventConfig.key.banner_request_all));
        idle(10);
        assertEquals(2, events(AdEventConfig.key.banner_request_all));
        AdBridge.showBanner("{\"location\":\"home\",\"isTimeRefresh\":true}");
        assertEquals(2, events(AdEventConfig.key.banner_request_all));
        oppoAd.isShowInterstitial = true;
        idle(10);
        assertEquals(2, events(AdEventConfig.key.banner_request_all));
    }

    @Test
    public void hideBannerHidesEveryBannerAndStopsTheRefresh() {
        launch("{\"isSceneRefresh\":false,\"refresh_banner_ad_time\":10}");
        AdBridge.showBanner(HOME);
        idle(1);
        AdBridge.hideBanner("");
        assertEquals(View.INVISIBLE, NativeBannerController.sharedContainer.getVisibility());
        assertNull(oppoAd._handler);
        GameActivity.received.clear();
        idle(30);
        assertEquals(0, events(AdEventConfig.key.banner_request_all));
    }
}
