/*
 * Registers an ARouter route whose provider builds a new Pet_WallpaperFragment on each getFragment
 * call, so callers own and attach every instance.
 */
package com.zaltavia.module_pet.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_pet.fragment.Pet_WallpaperFragment

/**
 * 宠物的壁纸
 */
@Route(path = "/moduleCore_Pet/Pet_WallpaperFragment",name = "宠物壁纸")
class PetWallpaperProvider :FragmentProvider {
    override fun getFragment(): Fragment  = Pet_WallpaperFragment.newInstance()

    /**
     * Nothing is set up here, so no call order is needed.
     */
    override fun init(context: Context) {
    }
}
