/*
 * Registers an ARouter route whose provider builds a new Pet_HomeFragment on each getFragment
 * call, so callers own and attach every instance.
 */
package com.zaltavia.module_pet.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_pet.fragment.Pet_HomeFragment

/**
 * 宠物首页
 */
@Route(path = "/moduleCore_Pet/Pet_HomeFragment",name = "宠物首页")
class PetHomeProvider :FragmentProvider {
    override fun getFragment(): Fragment  = Pet_HomeFragment.newInstance()

    /**
     * Nothing is set up here, so no call order is needed.
     */
    override fun init(context: Context) {
    }
}
