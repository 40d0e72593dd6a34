/*
 * A template onCreate: subclasses give the layout id and override hooks, which run in a fixed
 * order on each creation.
 */
package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/** Sets the layout, then initView, addFragment (first start only) and initData. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView; only the fullscreen flag is handled here.
        initStatusBar()
        setContentView(getLayoutId())
        initView()
        // After recreation the fragment manager has restored the fragments already; adding them
        // again would leave two copies.
        if (savedInstanceState == null) addFragment()
        initData()
    }

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initData() {}

    open fun addFragment() {}

    open fun initStatusBar() {
        if (isFullScreen()) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    open fun isFullScreen(): Boolean = false

    open fun isSwipeBackEnabled(): Boolean = true
}
