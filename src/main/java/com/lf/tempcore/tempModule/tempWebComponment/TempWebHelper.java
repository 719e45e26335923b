/*
 * Sets up a given WebView once in the constructor, with JavaScript, DOM storage, wide viewport and
 * overview-mode loading, and a plain WebViewClient so links load inside the view; loadWeb then
 * loads a URL.
 */
package com.lf.tempcore.tempModule.tempWebComponment;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 的常用设置, 页面在本 WebView 内打开。
 */
public class TempWebHelper {
    private final WebView webView;

    public TempWebHelper(WebView webView, Context context) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public void loadWeb(String url) {
        webView.loadUrl(url);
    }
}
