/*
 * Registers the Pet_StoreFragment route, whose provider builds a new Pet_StoreListFragment on each
 * getFragment call; init does no setup.
 */
package com.zaltavia.module_pet.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_pet.fragment.Pet_StoreListFragment

/**
 * 宠物的商店
 */
@Route(path = "/moduleCore_Pet/Pet_StoreFragment",name = "宠物商店")
class PetStoreProvider :FragmentProvider {
    /**
     * The same empty string argument is passed to newInstance on every call.
     */
    override fun getFragment(): Fragment  = Pet_StoreListFragment.newInstance("")

    override fun init(context: Context) {

    }

}
