/*
 * Exposes E_C_1_HomeFragment under its ARouter path. Callers resolve the path to this provider and
 * call getFragment, which creates a new fragment every time. init leaves nothing to prepare.
 */
package com.zaltavia.module_e_commerce.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_e_commerce.ui.module_2.fragment.E_C_1_HomeFragment

@Route(path = "/moduleCoreE_Commerce/E_Commerce_1_MainFragment", name = "优惠券2-购物")
class Module2HomeFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        return E_C_1_HomeFragment.newInstance()
    }

    override fun init(context: Context) {

    }
}
