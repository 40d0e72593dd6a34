/*
 * Object exposed to page scripts whose goBack handles back navigation.
 */
package com.zaltavia.view.webview

import android.app.Activity
import android.webkit.JavascriptInterface

/** The pages' "webCtrl" object: goBack() goes back a page, or closes the screen on the first one. */
class WebContrl(private val activity: Activity, private val webView: X5WebView) {

    @JavascriptInterface
    fun goBack() {
        // JavascriptInterface methods are called off the main thread, so the WebView and the
        // finish call are moved to the UI thread.
        activity.runOnUiThread { if (webView.canGoBack()) webView.goBack() else activity.finish() }
    }
}
