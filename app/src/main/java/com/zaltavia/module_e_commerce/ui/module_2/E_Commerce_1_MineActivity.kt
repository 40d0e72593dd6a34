/*
 * Shows a routed screen that hosts one E_C_1_MineFragment in frame_content of the shared
 * e_commerce_activity_main layout, with a transparent status bar and swipe-back turned off.
 */
package com.zaltavia.module_e_commerce.ui.module_2

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.ui.module_2.fragment.E_C_1_MineFragment
import com.zaltavia.utils.StatusBarUtils

@Route(
    path = "/moduleCoreE_Commerce/E_Commerce_1_MineActivity",
    name = "电商1 个人中心"
)
class E_Commerce_1_MineActivity : BaseActivity() {

    override fun initStatusBar() {
        StatusBarUtils.transparencyBar(this, false)
    }

    /**
     * Every call adds a new fragment instance tagged with its class's canonical name; unlike
     * E_Commerce_1_MainActivity, no reference is kept or saved to the state bundle.
     */
    override fun addFragment() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.frame_content,
                E_C_1_MineFragment.newInstance(),
                E_C_1_MineFragment::class.java.canonicalName
            )
            .commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.e_commerce_activity_main
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
