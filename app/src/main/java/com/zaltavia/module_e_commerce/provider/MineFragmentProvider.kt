/*
 * ARouter-registered FragmentProvider for E_C_MineFragment. Each getFragment call returns a new
 * instance from newInstance, and init is empty, so the provider is usable as soon as it is
 * resolved.
 */
package com.zaltavia.module_e_commerce.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_MineFragment

@Route(path = "/moduleCoreE_Commerce/E_CommerceMineFragment", name = "优惠券1-我的")
class MineFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        return E_C_MineFragment.newInstance()
    }

    override fun init(context: Context) {

    }
}
