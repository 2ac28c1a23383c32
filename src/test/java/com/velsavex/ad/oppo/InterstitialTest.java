package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import ad.nativead.NativeBannerController;
import ad.nativead.NativeInterstitialController;
import ad.nativead.ViewIds;
import app.bridge.AdBridge;
import app.bridge.AdTestBase;

import com.heytap.msp.mobad.api.MobAdManager;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.example.GameActivity;

import org.junit.Test;

public class InterstitialTest extends AdTestBase {

    static String title(NativeInterstitialController ad) {
        return ((TextView) ad.adView.findViewById(ViewIds.native_interstitial_title)).getText().toString();
    }

    // the interstitial views on the game's screen
    int shown() {
        int count = 0;
        for (int i = 0; i < oppoAd.rootContainer.getChildCount(); i++) {
            if (oppoAd.rootContainer.getChildAt(i).findViewById(ViewIds.native_interstitial_title) != null) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void oneCallShowsOnePreloadedAdAndAfterItsCloseTheNextCallShowsOneAgain() {
        launch("{}");
        AdBridge.showInterstitial();
        idle(1);
        assertEquals(1, shown());
        NativeInterstitialController noble = oppoAd.noblelist.get(0);
        assertEquals("Ad noble_1", title(noble));
        assertTrue(oppoAd.isShowInterstitial);
        assertEquals(0, events(AdEventConfig.key.intersititial_show_success));

        noble.adView.findViewById(ViewIds.native_interstitial_close).performClick();
        assertEquals(0, shown());
        AdBridge.showInterstitial();
        idle(1);
        assertEquals(1, shown());
        assertEquals("Ad noble_2", title(oppoAd.noblelist.get(1)));
        assertTrue(noble.loaded);
        assertNull(noble.adView);
    }

    @Test
    public void theNativeInterstitialShowsAndItsCloseButtonTakesItAwayAndShowsTheBanner() {
        noFill("noble_1", "noble_2");
        launch("{}");
        AdBridge.showBanner(BannerTest.HOME);
        AdBridge.showInterstitial();
        idle(1);
        NativeInterstitialController ad = oppoAd.nativeInterstitialList.get(0);
        View view = ad.adView;
        assertEquals("Ad native_interstitial_1", title(ad));
        GameActivity.received.clear();
        view.findViewById(ViewIds.native_interstitial_close).performClick();
        assertNull(view.getParent());
        assertFalse(ad.loaded);
        assertFalse(oppoAd.isShowInterstitial);
        assertEquals(1, events(AdEventConfig.key.native_intersititial_close));
        assertEquals(1, events(AdEventConfig.key.banner_request_all));
    }

    @Test
    public void theDefaultInterstitialShowsAndHidesTheBanner() {
        noFill("noble_1", "noble_2");
        launch("{\"intersititial_first_ad\":\"default\"}");
        AdBridge.showBanner(BannerTest.HOME);
        idle(1);
        assertEquals(View.VISIBLE, NativeBannerController.sharedContainer.getVisibility());
        AdBridge.showInterstitial();
        idle(1);
        assertEquals(1, events(AdEventConfig.key.intersititial_show_success));
        assertTrue(oppoAd.isShowInterstitial);
        assertEquals(View.INVISIBLE, NativeBannerController.sharedContainer.getVisibility());
        assertNull(oppoAd.nativeInterstitialList.get(0).adView);
    }

    @Test
    public void idsWithNoFillFailOverBetweenTheNativeAndTheDefaultInterstitials() {
        noFill("noble_1", "noble_2", "native_interstitial_1");
        launch("{}");
        AdBridge.showInterstitial();
        idle(1);
        NativeInterstitialController ad = oppoAd.nativeInterstitialList.get(1);
        assertEquals("Ad native_interstitial_2", title(ad));
        assertEquals(1, shown());

        ad.adView.findViewById(ViewIds.native_interstitial_close).performClick();
        GameActivity.received.clear();
        AdBridge.showInterstitial();
        idle(1);
        assertEquals(1, events(AdEventConfig.key.intersititial_show_success));
        assertEquals(0, shown());
        assertTrue(ad.loaded);

        noFill("interstitial_1", "interstitial_2");
        AdBridge.setLocalConfig("{\"intersititial_first_ad\":\"default\"}");
        GameActivity.received.clear();
        AdBridge.showInterstitial();
        idle(1);
        assertEquals(0, events(AdEventConfig.key.intersititial_show_success));
        assertEquals(1, shown());
        assertSame(oppoAd.rootContainer, ad.adView.getParent());
    }

    @Test
    public void withoutPreloadIdsLoadOnDemandShowWhenTheyArriveAndFailOver() {
        noFill("noble_1");
        launch();
        oppoAd.preLoadAd = false;
        AdBridge.setLocalConfig("{}");
        idle(1);
        assertFalse(oppoAd.noblelist.get(1).loaded);
        AdBridge.showInterstitial();
        assertEquals(0, shown());
        idle(1);
        assertEquals(1, shown());
        assertEquals("Ad noble_2", title(oppoAd.noblelist.get(1)));
        assertNull(oppoAd.nativeInterstitialList.get(0).adView);
    }
}
