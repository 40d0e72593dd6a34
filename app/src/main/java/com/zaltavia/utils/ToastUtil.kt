/*
 * Shows short toasts through the application context, which init must store once before any call
 * to showToast.
 */
package com.zaltavia.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

object ToastUtil {
    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context

    /** Called by the Application. */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun showToast(msg: String) {
        // Calling this before init throws, because the lateinit context is still unset; keeping
        // only the application context means no Activity is held.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
