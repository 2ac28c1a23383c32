/*
 * Shows a privacy page in a full-screen WebView, picking the page from the app's package name and
 * keeping followed links inside the same view.
 */
package com.velsavex.ad.oppo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ad.platform.nativead.Layouts;
import ad.nativead.ViewIds;

public class WebActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.web_layout);

        WebView webView = findViewById(ViewIds.wv_webview);
        String url = "https://privacy.example/html/index.html";
        // The prefix checks have no else, so a later matching prefix would override an earlier
        // one; with no match the default page stays.
        if (this.getPackageName().startsWith("com.ywhy")) {
            url = "https://privacy.example/html/policy_a.html";
        }
        if (this.getPackageName().startsWith("com.qhwl")) {
            url = "https://privacy.example/html/policy_b.html";
        }
        if (this.getPackageName().startsWith("com.jfwx")) {
            url = "https://privacy.example/html/policy_c.html";
        }
        webView.loadUrl(url);
        // Returning true after reloading into this view keeps clicked links from leaving the app
        // for an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
