package com.velsavex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ad.handler.AdConfigListener;
import app.bridge.AdBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: the game's own activity (Configs.json's mainClass), doing with this SDK what a
 * game's activity does. Its listener prints what it receives and keeps it in received.
 */
public class GameActivity extends Activity {
    public static List<String> received = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdBridge.init(this, new AdConfigListener() {
            @Override
            public void reportEvent(String key, String text) {
                receive("reportEvent " + key + " " + text);
            }

            @Override
            public void onNoAd(String type, String msg) {
                receive("onNoAd " + type + " " + msg);
            }

            @Override
            public void onSuccess(String type) {
                receive("onSuccess " + type);
            }

            @Override
            public void onFailure(String type, String msg) {
                receive("onFailure " + type + " " + msg);
            }
        }, null, null, null);
    }

    public static void receive(String line) {
        received.add(line);
        System.out.println("listener: " + line);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdBridge.doStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdBridge.doResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdBridge.doPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdBridge.doStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdBridge.doRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdBridge.doDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AdBridge.doNewIntent(intent);
    }
}
