package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import ad.nativead.ViewIds;
import app.ad.manager.AdManager;
import app.ad.manager.ConfigLoader;
import app.bridge.AdTestBase;

import com.heytap.msp.mobad.api.MobAdManager;
import com.velsavex.example.GameActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SplashActivityTest extends AdTestBase {

    static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static void agree(SplashActivity splash) {
        splash.dialog.findViewById(ViewIds.dialog_yes).performClick();
    }

    static void answerPermissions(SplashActivity splash, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(1);
    }

    static String opened() {
        String name = null;
        for (Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); started != null;
             started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (started.getComponent() != null) {
                name = started.getComponent().getClassName();
            }
        }
        return name;
    }

    @Test
    public void firstLaunchAsksPrivacyThenPermissionsThenShowsTheSplashAndOpensTheGame() {
        SplashActivity splash = start();
        assertTrue(splash.dialog.isShowing());
        assertFalse(shadowOf(splash.dialog).isCancelable());
        agree(splash);
        assertFalse(splash.dialog.isShowing());
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        answerPermissions(splash, PackageManager.PERMISSION_DENIED);
        assertEquals("30000001", MobAdManager.getInstance().appId);
        assertTrue(splash.adShown);
        assertEquals("splash_1", splash.splashAd.posId);
        assertEquals(GameActivity.class.getName(), opened());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLaterLaunchWithThePermissionsGrantedInitsTheSdkBeforeTheSplash() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ysxy_config", Context.MODE_PRIVATE).edit().putBoolean("isMarried", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = start();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idle(1);
        assertEquals("splash_1", splash.splashAd.posId);
        assertTrue(splash.adShown);
    }

    @Test
    public void aFailedSdkInitOpensTheGameWithoutASplash() {
        AdManager.getAdConfig("OppoAd").app_id = "";
        SplashActivity splash = start();
        agree(splash);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        assertNull(splash.splashAd);
        assertEquals(GameActivity.class.getName(), opened());
    }

    @Test
    public void refusingThePrivacyDialogFinishes() {
        SplashActivity splash = start();
        splash.dialog.findViewById(ViewIds.dialog_no).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void thePolicyLinkOpensThePolicyPage() {
        SplashActivity splash = start();
        splash.dialog.findViewById(ViewIds.text5).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(ViewIds.wv_webview);
        assertEquals("https://privacy.example/html/index.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aLaterLaunchSkipsTheDialog() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ysxy_config", Context.MODE_PRIVATE).edit().putBoolean("isMarried", true).commit();
        SplashActivity splash = start();
        assertNull(splash.dialog);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        assertTrue(splash.adShown);
        assertEquals(GameActivity.class.getName(), opened());
    }

    @Test
    public void aSplashIdWithNoFillFallsToTheNextId() {
        noFill("splash_1");
        SplashActivity splash = start();
        agree(splash);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        assertTrue(splash.adShown);
        assertEquals("splash_2", splash.splashAd.posId);
        assertEquals(GameActivity.class.getName(), opened());
    }

    @Test
    public void noSplashIdLeftOpensTheGameStraightAway() {
        noFill("splash_1", "splash_2");
        SplashActivity splash = start();
        agree(splash);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        assertFalse(splash.adShown);
        assertEquals(GameActivity.class.getName(), opened());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void landscapeShowsTheLandscapeSplash() {
        AdManager.sdkConfig.screenOrientation = "landscape";
        SplashActivity splash = start();
        agree(splash);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        assertNull(splash.splashAd);
        assertEquals("splash_1", splash.landSplashAd.posId);
        assertEquals(GameActivity.class.getName(), opened());
    }

    @Test
    public void theStoredConfigCanTurnTheSplashOff() {
        ConfigLoader.saveConfig(RuntimeEnvironment.getApplication(), "{\"show_splash\":false,\"splash_pos_id\":\"[\\\"splash_9\\\"]\"}");
        SplashActivity splash = start();
        agree(splash);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        assertNull(splash.splashAd);
        assertEquals(GameActivity.class.getName(), opened());
    }

    @Test
    public void theStoredConfigCanSkipThePermissionRequest() {
        ConfigLoader.saveConfig(RuntimeEnvironment.getApplication(), "{\"show_splash_check_permissions\":true}");
        SplashActivity splash = start();
        agree(splash);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idle(1);
        assertTrue(splash.adShown);
        assertEquals(GameActivity.class.getName(), opened());
    }
}
