/*
 * FragmentProvider bound to an ARouter path. Looking up the path and calling getFragment yields a
 * freshly created E_C_HomeFragment. The empty init means no setup comes before that call.
 */
package com.zaltavia.module_e_commerce.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_HomeFragment

@Route(path = "/moduleCoreE_Commerce/E_CommerceFragment", name = "电商首页")
class HomeFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        return E_C_HomeFragment.newInstance()
    }

    override fun init(context: Context) {

    }
}
