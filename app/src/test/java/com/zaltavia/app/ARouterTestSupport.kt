/*
 * Test helper that lets ARouter start under Robolectric. prepare first clears any ARouter static
 * state left by an earlier test, then writes the route class list and the app's current version
 * into ARouter's SharedPreferences cache, so a later ARouter.init reads the routes from there.
 * generatedRouteClasses builds that list from the test class path. prepare has to run before
 * ARouter.init in every test.
 */
package com.zaltavia.app

import android.app.Application
import android.content.Context
import java.io.File
import java.net.JarURLConnection

/**
 * ARouter finds its generated route classes by scanning the APK's dex files, which the JVM lacks. When it is not in
 * debug mode and the app version is unchanged, LogisticsCenter reads the class names from the cache it keeps in
 * SharedPreferences instead. So tests seed that cache (class names found on the class path) before ARouter.init.
 */
object ARouterTestSupport {
    /**
     * Path of the package that holds the generated route classes, written with slashes as class
     * path entries use them.
     */
    private const val ROUTES = "com/alibaba/android/arouter/routes"

    fun prepare(app: Application) {
        // The reset comes first, so an init left over from an earlier test in the same sandbox
        // does not make the new init skip its work.
        resetStatics()
        // The version name and code are copied from the installed package so that the cache counts
        // as current.
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // commit, unlike apply, returns only after the write is done, so the cache is in place
        // before ARouter.init runs.
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", generatedRouteClasses())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }

    /** ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$* of every module (incl. arouter-api's own). */
    fun generatedRouteClasses(): Set<String> {
        // The sorted set drops names found in more than one class path root and keeps the order
        // stable from run to run.
        val names = sortedSetOf<String>()
        val loader = ARouterTestSupport::class.java.classLoader
        // Every class path root that contains the package is visited, whether it is a directory or
        // a jar.
        for (url in loader.getResources(ROUTES)) {
            // A directory lists its direct entries. In a jar only entries directly inside the
            // package are kept, because a further slash means a subpackage; the package's own
            // directory entry turns into an empty name that the .class filter drops later.
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.forEach { names += it }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                    .map { it.name }.filter { it.startsWith("$ROUTES/") && it.indexOf('/', ROUTES.length + 1) < 0 }
                    .forEach { names += it.substringAfterLast('/') }
            }
        }
        // For example ARouter$$Root$$x.class becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$x; any class in the package without
        // one of the three prefixes is left out.
        return names.filter { it.endsWith(".class") }
            .map { it.removeSuffix(".class") }
            .filter { it.startsWith("ARouter\$\$Root\$\$") || it.startsWith("ARouter\$\$Providers\$\$") || it.startsWith("ARouter\$\$Interceptors\$\$") }
            .map { "com.alibaba.android.arouter.routes.$it" }
            .toSet()
    }

    /** Robolectric reuses its sandbox (and so ARouter's statics) across tests: undo the last test's init. */
    fun resetStatics() {
        for (cls in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            // hasInit is a private static field, so it is set through reflection with a null
            // receiver; ARouter and _ARouter each keep their own flag.
            Class.forName(cls).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // Warehouse.clear empties the route tables filled by the last init, so routes are loaded
        // again from the cache.
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
    }
}
