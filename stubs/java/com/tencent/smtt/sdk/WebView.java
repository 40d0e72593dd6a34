/*
 * An Android WebView fills this layout and does all loading, and only shouldOverrideUrlLoading
 * reaches the client, whereas X5 also delivers page-start, page-finish and error callbacks.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for the Tencent X5 browser engine's web view (the engine is not served here): holds an Android WebView and hands on to it. */
public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;
    private WebViewClient client;

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() { return new WebSettings(webView.getSettings()); }

    public WebViewClient getWebViewClient() { return client; }

    public void setWebViewClient(final WebViewClient client) {
        this.client = client;
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) { webView.addJavascriptInterface(object, name); }

    public void loadUrl(String url) { webView.loadUrl(url); }

    public boolean canGoBack() { return webView.canGoBack(); }

    public void goBack() { webView.goBack(); }

    public void stopLoading() { webView.stopLoading(); }
}
