/*
 * The test application's onCreate puts ARouter's cache and the server origin in place before
 * App.onCreate runs.
 */
package com.zaltavia.app

import com.zaltavia.frame.api.OtherRetrofitManager
import com.zaltavia.stubserver.StubServer

/**
 * Named in robolectric.properties. Does the host's part for ARouter (its route cache), starts the stand-in server
 * and points the app at it, then App.onCreate runs.
 */
class TestApp : App() {
    override fun onCreate() {
        ARouterTestSupport.prepare(this)
        System.setProperty(OtherRetrofitManager.ORIGIN_PROPERTY, server.origin())
        super.onCreate()
    }

    companion object {
        /**
         * Lazy, so there is one server per test JVM, on a free port chosen by passing 0, started
         * at first access and shared by all tests.
         */
        val server: StubServer by lazy { StubServer.start(0) }
    }
}
