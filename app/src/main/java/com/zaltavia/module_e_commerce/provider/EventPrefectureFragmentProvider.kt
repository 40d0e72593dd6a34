/*
 * ARouter route that hands out E_C_EventFectureFragment. A caller resolves the path to this
 * FragmentProvider and calls getFragment, which builds a new instance each time. init does
 * nothing.
 */
package com.zaltavia.module_e_commerce.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_EventFectureFragment

@Route(path = "/moduleCoreE_Commerce/E_CommerceEventPrefectureFragment", name = "优惠券1-活动专区")
class EventPrefectureFragmentProvider : FragmentProvider {

    override fun getFragment(): Fragment {
        return E_C_EventFectureFragment.newInstance()
    }

    override fun init(context: Context) {

    }
}
