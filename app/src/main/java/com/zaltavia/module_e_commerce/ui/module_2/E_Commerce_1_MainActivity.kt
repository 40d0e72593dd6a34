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
        // Restore the saved fragment instance instead of creating a new one
        if (savedInstanceState != null) {
            // Returns null when the bundle holds no fragment under FRAGMENT_TAG, and the !! in
            // addFragment would then throw.
            this.homeFragment = supportFragmentManager.getFragment(
                savedInstanceState,
                FRAGMENT_TAG
            ) as E_C_1_HomeFragment?
        } else {
            this.homeFragment = E_C_1_HomeFragment.newInstance()
        }
        // Runs only after homeFragment is assigned, so anything it triggers sees the fragment.
        super.onCreate(savedInstanceState)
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
