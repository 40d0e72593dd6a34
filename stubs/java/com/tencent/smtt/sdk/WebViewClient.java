/*
 * Only the URL-loading hook exists in this stub; X5's client also has page-start, page-finish and
 * error callbacks.
 */
package com.tencent.smtt.sdk;

/** Stand-in for the Tencent X5 browser engine's client (the engine is not served here). */
public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
