/*
 * Registers a FragmentProvider under an ARouter path. Code that looks up this path gets
 * E_C_ClassfyFragment by calling getFragment.
 */
package com.zaltavia.module_e_commerce.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_ClassfyFragment

@Route(path = "/moduleCoreE_Commerce/E_CommerceClassfyFragment", name = "优惠券1-分类")
class ClassifyFragmentProvider : FragmentProvider {

    /**
     * Each call creates a new fragment, not a cached one.
     */
    override fun getFragment(): Fragment {
        return E_C_ClassfyFragment.newInstance()
    }

    /**
     * init is empty, so getFragment needs no setup before it is called.
     */
    override fun init(context: Context) {

    }
}
