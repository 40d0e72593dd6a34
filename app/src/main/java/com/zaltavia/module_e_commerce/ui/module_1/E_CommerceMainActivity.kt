package com.zaltavia.module_e_commerce.ui.module_1

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_HomeFragment

@Route(path = "/moduleCoreE_Commerce/E_CommerceMainActivity", name = "电商首页")
class E_CommerceMainActivity: BaseActivity() {
    private var homeFragment: E_C_HomeFragment? = null
    private val fragmentTag = "E_C_HomeFragment"
    var transaction: FragmentTransaction? = null
    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With saved state, super.onCreate restores the fragment stored under fragmentTag by
        // onSaveInstanceState, and it is looked up after that rather than creating a second one.
        if (savedInstanceState == null) {
            homeFragment = E_C_HomeFragment.newInstance()
        }
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            val fragmentManager = supportFragmentManager
            homeFragment = fragmentManager.getFragment(savedInstanceState, fragmentTag) as E_C_HomeFragment?
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e_commerce_activity_main
    }

    override fun initView() {
        val fragmentManager = supportFragmentManager
        // Begun here and committed in initData; if initData ran first, transaction is null and
        // nothing is added.
        transaction = fragmentManager.beginTransaction()
    }

    override fun initData() {
        // Only a new fragment is added: a restored one is already in the manager. This tag is the
        // class name, not fragmentTag.
        homeFragment?.let { transaction?.add(R.id.frame_content, it, E_C_HomeFragment::class.java.canonicalName)
            ?.commit() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (homeFragment != null) {
            val fragmentManager = supportFragmentManager
            fragmentManager.putFragment(outState, fragmentTag, homeFragment!!)
        }
    }
}
