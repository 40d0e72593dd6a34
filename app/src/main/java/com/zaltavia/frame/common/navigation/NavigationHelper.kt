/*
 * Helpers that build ARouter postcards or Intents; a receiver reads the payload under KEY_DATA
 * with the getter matching how it was put.
 */
package com.zaltavia.frame.common.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/** Opens screens by route path (ARouter) or class; the one piece of data goes under KEY_DATA. */
object NavigationHelper {
    const val KEY_DATA = "data"
    const val WEB_PAGE = "/moduleCoreE_Commerce/E_CommerceWebActivity"

    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    fun navigate(path: String, data: Serializable) {
        val postcard = ARouter.getInstance().build(path)
        // The extra's type follows the runtime type: a String is read with getStringExtra, an Int
        // with getIntExtra, anything else with getSerializableExtra.
        when (data) {
            is String -> postcard.withString(KEY_DATA, data)
            is Int -> postcard.withInt(KEY_DATA, data)
            else -> postcard.withSerializable(KEY_DATA, data)
        }
        postcard.navigation()
    }

    fun startActivity(context: Context, cls: Class<*>, data: Serializable? = null) {
        val intent = Intent(context, cls).putExtra(KEY_DATA, data)
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openWebPage(activity: Activity?, title: String, url: String) {
        // title and url go as separate string extras, not under KEY_DATA.
        ARouter.getInstance().build(WEB_PAGE).withString("title", title).withString("url", url).navigation(activity)
    }
}
