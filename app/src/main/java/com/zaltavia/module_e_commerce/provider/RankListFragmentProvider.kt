/*
 * FragmentProvider whose ARouter path string resolves to E_C_1_RankListFragment. Callers must use
 * that exact path, and getFragment builds a new instance on every call. init does nothing.
 */
package com.zaltavia.module_e_commerce.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_e_commerce.ui.module_2.fragment.E_C_1_RankListFragment

@Route(path = "/moduleCoreE_Commerce/E_Commerce_1_EventPrefectureFragment", name = "优惠券2-榜单")
class RankListFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        return E_C_1_RankListFragment.newInstance()
    }

    override fun init(context: Context) {

    }
}
