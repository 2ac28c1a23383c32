package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ad.manager.AdManager;
import app.bridge.AdBridge;
import app.bridge.AdTestBase;

import com.velsavex.configs.AdEventConfig;
import com.velsavex.example.GameActivity;

import org.junit.Test;

public class VideoTest extends AdTestBase {

    @Test
    public void theReadyVideoPlaysRewardsTheGameAndTheNextIsRequested() {
        launch("{}");
        AdBridge.showVideo();
        idle(1);
        assertTrue(GameActivity.received.contains("onSuccess Video"));
        assertFalse(GameActivity.received.contains("onFailure Video 视频未播放完成！"));
        assertEquals(1, events(AdEventConfig.key.video_show_success));
        assertEquals(1, events(AdEventConfig.key.video_reward));
        assertEquals(0, events(AdEventConfig.key.video_request_success));
        idle(2);
        assertEquals(1, events(AdEventConfig.key.video_request_success));
        assertTrue(oppoAd.rewardVideoList.get(0).ad.isReady());
    }

    @Test
    public void aVideoClosedBeforeTheEndFails() {
        launch("{}");
        AdBridge.showVideo();
        oppoAd.rewardVideoList.get(0).ad.listener.onVideoPlayClose(1000);
        assertTrue(GameActivity.received.contains("onFailure Video 视频未播放完成！"));
    }

    @Test
    public void aVideoNotReadyFallsToTheNextIdAndNoneLeftIsNoAd() {
        noFill("video_1");
        launch("{}");
        AdBridge.showVideo();
        idle(1);
        assertTrue(GameActivity.received.contains("onSuccess Video"));

        noFill("video_2");
        idle(3);
        GameActivity.received.clear();
        AdBridge.showVideo();
        idle(1);
        assertTrue(GameActivity.received.contains("onNoAd Video 暂无视频广告"));
        assertEquals(1, events(AdEventConfig.key.video_no_data));
    }

    @Test
    public void theFullScreenVideoPlaysOrFallsBackToTheNativeInterstitial() {
        noFill("full_video_2");
        launch("{}");
        noFill("full_video_1");
        AdBridge.showFullScreenVideo();
        idle(1);
        assertEquals(1, events(AdEventConfig.key.intersititial_video_show_success));
        assertEquals(0, events(AdEventConfig.key.native_intersititial_request));

        AdBridge.setLocalConfig("{\"full_first_ad\":\"video\"}");
        idle(1);
        GameActivity.received.clear();
        AdBridge.showFullScreenVideo();
        idle(1);
        assertEquals(0, events(AdEventConfig.key.intersititial_video_show_success));
        assertEquals(1, events(AdEventConfig.key.intersititial_video_no_data));
        assertTrue(events(AdEventConfig.key.native_intersititial_request) > 0);
    }

    @Test
    public void fullScreenSplashShowsTheInGameSplashByOrientation() {
        launch("{\"full_first_ad\":\"splash\"}");
        AdBridge.showFullScreenVideo();
        assertNotNull(oppoAd.portraitSplash);
        idle(1);
        assertEquals(1, events(AdEventConfig.key.jiesuo_splash_show_success));
        assertNull(oppoAd.portraitSplash);

        AdManager.sdkConfig.screenOrientation = "landscape";
        AdBridge.showFullScreenVideo();
        assertNotNull(oppoAd.landscapeSplash);
        assertNull(oppoAd.portraitSplash);
    }
}
