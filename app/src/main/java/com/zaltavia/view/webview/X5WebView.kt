/*
 * Web view used by the app's web pages, with settings fixed at construction.
 */
package com.zaltavia.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/** The app's web view: JavaScript and DOM storage on. */
class X5WebView @SuppressLint("SetJavaScriptEnabled") constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        // Both settings are applied in init, before any page can be loaded into the view.
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
    }
}
