/*
 * Initializes ARouter and ToastUtil once per process, so routing and toasts work before any screen
 * opens.
 */
package com.zaltavia.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltavia.utils.ToastUtil

open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        ToastUtil.init(this)
    }
}
