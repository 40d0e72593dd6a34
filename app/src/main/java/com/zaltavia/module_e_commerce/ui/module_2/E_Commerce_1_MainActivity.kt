package com.zaltavia.module_e_commerce.ui.module_2

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.ui.module_2.fragment.E_C_1_HomeFragment

@Route(
    path = "/moduleCoreE_Commerce/E_Commerce_1_MainActivity",
    name = "电商首页 2"
)
class E_Commerce_1_MainActivity : BaseActivity() {

    private var homeFragment: E_C_1_HomeFragment? = null
    private val FRAGMENT_TAG: String = "E_C_1_HomeFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        // A new fragment for addFragment on the first start; with saved state, the saved fragment
        // instance that super.onCreate restores instead of creating a new one
        if (savedInstanceState == null) {
            this.homeFragment = E_C_1_HomeFragment.newInstance()
        }
        // Runs after a new homeFragment is assigned, so addFragment sees the fragment.
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Null when the bundle holds no fragment under FRAGMENT_TAG; addFragment is not
            // called on a restore.
            this.homeFragment = supportFragmentManager.getFragment(
                savedInstanceState,
                FRAGMENT_TAG
            ) as E_C_1_HomeFragment?
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.e_commerce_activity_main
    }

    override fun addFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.frame_content, homeFragment!!, E_C_1_HomeFragment::class.java.canonicalName)
            .commit()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (homeFragment != null) {
            // FRAGMENT_TAG is the bundle key onCreate reads back. It is separate from the
            // canonicalName fragment tag used in addFragment.
            supportFragmentManager.putFragment(outState, FRAGMENT_TAG, homeFragment!!)
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
