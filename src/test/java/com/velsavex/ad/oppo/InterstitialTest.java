package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

    @Test
    public void aNobleIdLoadsAndShows() {
        launch("{}");
        oppoAd.preLoadAd = false;
        AdBridge.showInterstitial();
        idle(1);
        NativeInterstitialController noble = oppoAd.noblelist.get(0);
        assertTrue(noble.loaded);
        assertSame(oppoAd.rootContainer, noble.adView.getParent());
        assertEquals("Ad noble_1", title(noble));
        assertTrue(oppoAd.isShowInterstitial);
        assertNull(oppoAd.lnnsist.get(0).adView);
    }

    @Test
    public void theNativeInterstitialShowsAndItsCloseButtonTakesItAwayAndShowsTheBanner() {
        noFill("noble_1", "noble_2");
        launch("{}");
        oppoAd.preLoadAd = false;
        AdBridge.showBanner(BannerTest.HOME);
        AdBridge.showInterstitial();
        idle(1);
        NativeInterstitialController ad = oppoAd.lnnsist.get(0);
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
        oppoAd.preLoadAd = false;
        AdBridge.showBanner(BannerTest.HOME);
        idle(1);
        assertEquals(View.VISIBLE, NativeBannerController.sharedContainer.getVisibility());
        AdBridge.showInterstitial();
        idle(1);
        assertEquals(1, events(AdEventConfig.key.intersititial_show_success));
        assertTrue(oppoAd.isShowInterstitial);
        assertEquals(View.INVISIBLE, NativeBannerController.sharedContainer.getVisibility());
        assertNull(oppoAd.lnnsist.get(0).adView);
    }

    @Test
    public void idsWithNoFillFailOverBetweenTheNativeAndTheDefaultInterstitials() {
        noFill("noble_1", "noble_2", "native_interstitial_1");
        launch("{}");
        oppoAd.preLoadAd = false;
        AdBridge.showInterstitial();
        idle(1);
        assertEquals("Ad native_interstitial_2", title(oppoAd.lnnsist.get(1)));

        noFill("native_interstitial_2");
        GameActivity.received.clear();
        AdBridge.showInterstitial();
        idle(1);
        assertEquals(1, events(AdEventConfig.key.intersititial_show_success));

        MobAdManager.getInstance().noFillIds.remove("native_interstitial_1");
        noFill("interstitial_1", "interstitial_2");
        AdBridge.setLocalConfig("{\"intersititial_first_ad\":\"default\"}");
        oppoAd.lnnsist.get(1).releaseAd();
        GameActivity.received.clear();
        AdBridge.showInterstitial();
        idle(1);
        assertEquals(0, events(AdEventConfig.key.intersititial_show_success));
        assertEquals("Ad native_interstitial_1", title(oppoAd.lnnsist.get(0)));
    }

    @Test
    public void aPreloadedAdStaysHiddenUntilItIsAskedFor() {
        noFill("noble_1", "noble_2");
        launch("{}");
        oppoAd.preLoadNativeIntersitialAd(0);
        idle(1);
        NativeInterstitialController ad = oppoAd.lnnsist.get(0);
        assertTrue(ad.loaded);
        assertNull(ad.adView);
        AdBridge.showInterstitial();
        assertNotNull(ad.adView);
        assertTrue(oppoAd.isShowInterstitial);
    }
}
