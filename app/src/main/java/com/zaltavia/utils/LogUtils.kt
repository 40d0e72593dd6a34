/*
 * Passes error messages straight to Log.e with the given tag.
 */
package com.zaltavia.utils

import android.util.Log

object LogUtils {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
