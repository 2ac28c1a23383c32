package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import ad.nativead.LoadingDialog;
import ad.nativead.ViewIds;
import app.ad.handler.AdPlatform;
import app.ad.manager.AdManager;
import app.ad.manager.ConfigLoader;
import app.ad.prefs.PrefsStore;

import com.nearme.game.sdk.GameCenterSDK;
import com.velsavex.ad.oppo.OppoAd;
import com.velsavex.ad.oppo.WebActivity;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.example.GameActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AdBridgeTest extends AdTestBase {

    static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void initShowsTheLoadingDialogSetsUpTheGameCentreAndTheBannerContainer() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        oppoAd = (OppoAd) AdManager.adHandlers.get("OppoAd");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        idle(1);
        assertTrue(loading.isShowing());
        idle(2);
        assertFalse(loading.isShowing());
        assertFalse(((LoadingDialog) loading).progressHandler.hasMessages(0));
        assertSame(game, GameCenterSDK.context);
        assertSame(oppoAd.rootContainer, oppoAd.bannerContainer.getParent());
        assertSame(game.findViewById(android.R.id.content), oppoAd.rootContainer.getParent());
        assertFalse(game.isFinishing());
    }

    @Test
    public void theRealNameAnswerEndsTheGameOrShowsTheAge() {
        GameCenterSDK.verifiedCode = 1013;
        GameActivity refused = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle(1);
        assertTrue(refused.isFinishing());
        GameCenterSDK.verifiedAge = "16";
        Robolectric.buildActivity(GameActivity.class).setup();
        idle(1);
        assertEquals("已实名但未成年", ShadowToast.getTextOfLatestToast());
        GameCenterSDK.verifiedAge = "20";
        Robolectric.buildActivity(GameActivity.class).setup();
        idle(1);
        assertEquals("已实名且已成年，尽情玩游戏吧~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getLocalConfigReturnsTheBuiltConfig() throws Exception {
        launch();
        JSONObject config = new JSONObject(AdBridge.getLocalConfig());
        assertEquals("video_2", config.getJSONArray("video_pos_id").getString(1));
        assertEquals("home", config.getJSONArray("native_banner_configs").getJSONObject(0).getString("location"));
        assertEquals("oppo", config.getString("channel"));
        assertEquals("1.0", config.getString("version"));
    }

    @Test
    public void setLocalConfigMergesStoresAndLoadsTheNativeAds() throws Exception {
        launch();
        AdBridge.setLocalConfig("{\"exit_ad\":2}");
        idle(1);
        assertEquals(2, AdManager.getIntConfig("exit_ad"));
        assertEquals("video_1", AdManager.getJsonArrayConfig("video_pos_id").getString(0));
        assertEquals(2, ConfigLoader.loadConfig(game).getInt("exit_ad"));
        assertEquals(2, oppoAd.bannerList.size());
        assertEquals(2, oppoAd.nativeInterstitialList.size());
        assertEquals(2, oppoAd.noblelist.size());
        assertEquals(2, oppoAd.rewardVideoList.size());
        assertEquals(2, oppoAd.interstitialVideoList.size());
    }

    @Test
    public void theAppsOwnConfigBackAppliesTheStoredOne() throws Exception {
        launch();
        ConfigLoader.saveConfig(game, "{\"exit_ad\":3}");
        AdBridge.setLocalConfig(AdBridge.getLocalConfig());
        assertTrue(AdManager.isInitialized);
        assertEquals(-1, AdManager.getIntConfig("exit_ad"));
        assertEquals(2, oppoAd.bannerList.size());
        idle(1);

        ConfigLoader.saveConfig(game, "{\"video_pos_id\":[\"stored_video\"],\"exit_ad\":3}");
        AdBridge.setLocalConfig(AdBridge.getLocalConfig());
        idle(1);
        assertEquals(3, AdManager.getIntConfig("exit_ad"));
        assertEquals(1, oppoAd.rewardVideoList.size());
        assertEquals("stored_video", oppoAd.rewardVideoList.get(0).ad.posId);
    }

    @Test
    public void gameExitReportsLeavesThroughTheGameCentreAndShowsTheExitAd() {
        launch("{}");
        String[] exitAds = {AdEventConfig.key.intersititial_video_show_success, AdEventConfig.key.intersititial_request_all,
                AdEventConfig.key.jiesuo_splash_show_success};
        for (int exitAd = 1; exitAd <= 3; exitAd++) {
            AdBridge.setLocalConfig("{\"exit_ad\":" + exitAd + "}");
            GameActivity.received.clear();
            AdBridge.gameExit();
            idle(1);
            assertEquals(1, events(AdEventConfig.key.game_exit_show));
            assertEquals(1, events(AdEventConfig.key.game_exit_click));
            assertEquals(1, events(exitAds[exitAd - 1]));
            assertTrue(game.isFinishing());
        }
    }

    @Test
    public void moreGameAndMutualGameOpenTheirPages() {
        launch();
        AdBridge.showNativeMoreGame();
        assertEquals("oaps://gc/leisure", nextStarted());
        AdBridge.setLocalConfig("{\"mutual\":\"native\"}");
        AdBridge.showMutualGame();
        assertEquals("market://details?id=com.example.game.nearme.gamecenter", nextStarted());
        AdBridge.setLocalConfig("{\"mutual\":\"mini\"}");
        AdBridge.showMutualGame();
        assertEquals("hap://game/com.example.minigame.nearme.gamecenter", nextStarted());
    }

    @Test
    public void theInGamePrivacyDialogAgreesRefusesAndLinksThePolicy() {
        launch();
        AdBridge.showPrivacyAgreement();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(ViewIds.text5).performClick();
        assertEquals(WebActivity.class.getName(), nextStarted());
        assertNull(PrefsStore.prefs.getString("ysxy", null));
        dialog.findViewById(ViewIds.dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("true", PrefsStore.prefs.getString("ysxy", null));

        AdBridge.showPrivacyAgreement();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(ViewIds.dialog_no).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void deviceCallsVibrateToastAndHideTheSystemBars() {
        launch();
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        AdBridge.vibrateShort();
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        AdBridge.vibrateLong();
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        AdBridge.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        game.getWindow().getDecorView().setSystemUiVisibility(0);
        AdBridge.hideNavbar(game);
        assertEquals(3842, game.getWindow().getDecorView().getSystemUiVisibility());
        AdBridge.fullScreen(game);
        assertEquals(1, game.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void isLogTurnsTheLogOffAndOn() {
        launch();
        ShadowLog.clear();
        AdBridge.isLog(false);
        AdBridge.hideBanner("");
        assertTrue(ShadowLog.getLogsForTag("OppoAd").isEmpty());
        AdBridge.isLog(true);
        AdBridge.hideBanner("");
        assertFalse(ShadowLog.getLogsForTag("OppoAd").isEmpty());
    }

    @Test
    public void lifecycleAndFloatIconCallsReachEveryHandler() {
        launch();
        final List<String> calls = new ArrayList<String>();
        AdManager.adHandlers.put("Recorder", (AdPlatform) Proxy.newProxyInstance(AdPlatform.class.getClassLoader(),
                new Class[]{AdPlatform.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                        return null;
                    }
                }));
        AdBridge.doStart();
        AdBridge.doStop();
        AdBridge.doPause();
        AdBridge.doResume();
        AdBridge.doDestroy();
        AdBridge.doRestart();
        AdBridge.showFloatIcon(1, 2);
        AdBridge.showFloatIcon(3.5f, 4.5f);
        AdBridge.showFloatIcon(5.0, 6.0);
        AdBridge.hideFloatIcon();
        assertEquals(Arrays.asList("doStart", "doStop", "doPause", "doResume", "doDestroy", "doRestart", "showFloatIcon[1, 2]",
                "showFloatIcon[3, 4]", "showFloatIcon[5, 6]", "hideFloatIcon"), calls);
        calls.clear();
        AdBridge.doNewIntent(new Intent("x"));
        assertEquals(1, calls.size());
    }

    @Test
    public void restartShowsTheSplashOnceTheIntervalHasPassedAndTheBannerAgain() {
        launch("{\"splash_interval_time\":60}");
        AdBridge.showBanner("{\"location\":\"home\",\"isTimeRefresh\":false}");
        idle(1);
        GameActivity.received.clear();
        AdBridge.doRestart();
        idle(1);
        assertEquals(1, events(AdEventConfig.key.banner_request_all));
        assertEquals(0, events(AdEventConfig.key.jiesuo_splash_show_success));

        PrefsStore.putLong("splash_time", 0);
        AdBridge.doRestart();
        idle(1);
        assertEquals(1, events(AdEventConfig.key.jiesuo_splash_show_success));

        AdBridge.setLocalConfig("{\"isSplash\":false}");
        PrefsStore.putLong("splash_time", 0);
        AdBridge.doRestart();
        idle(1);
        assertEquals(1, events(AdEventConfig.key.jiesuo_splash_show_success));
        assertNotNull(oppoAd._location);
    }
}
