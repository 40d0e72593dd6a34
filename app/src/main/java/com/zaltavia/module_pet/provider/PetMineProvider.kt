/*
 * Registers an ARouter route whose provider builds a new Pet_MineFragment on each getFragment
 * call, so callers own and attach every instance.
 */
package com.zaltavia.module_pet.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_pet.fragment.Pet_MineFragment

/**
 * 宠物的我的
 */
@Route(path = "/moduleCore_Pet/Pet_MineFragment",name = "宠物我的")
class PetMineProvider :FragmentProvider {
    override fun getFragment(): Fragment  = Pet_MineFragment.newInstance()

    /**
     * Nothing is set up here, so no call order is needed.
     */
    override fun init(context: Context) {
    }
}
