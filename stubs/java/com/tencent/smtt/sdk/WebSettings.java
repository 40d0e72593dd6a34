/*
 * Cache and geolocation paths are dropped in this stub, unlike X5, which hands them to its engine.
 */
package com.tencent.smtt.sdk;

/** Stand-in for the Tencent X5 browser engine's settings: hands on to Android's WebView settings. */
public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) { this.settings = settings; }

    public void setJavaScriptEnabled(boolean enabled) { settings.setJavaScriptEnabled(enabled); }

    public void setDomStorageEnabled(boolean enabled) { settings.setDomStorageEnabled(enabled); }

    /** Android's WebView keeps its databases itself. */
    public void setDatabasePath(String path) { settings.setDatabaseEnabled(true); }

    /** Android's WebView has no application cache any more. */
    public void setAppCachePath(String path) {}

    /** Android's WebView keeps its geolocation database itself. */
    public void setGeolocationDatabasePath(String path) {}
}
