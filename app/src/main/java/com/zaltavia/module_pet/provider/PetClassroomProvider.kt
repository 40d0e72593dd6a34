/*
 * Registers an ARouter route whose provider builds a new PetClassroomFragment on each getFragment
 * call, so callers own and attach every instance.
 */
package com.zaltavia.module_pet.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.provider.FragmentProvider
import com.zaltavia.module_pet.fragment.PetClassroomFragment

/**
 * 宠物课堂
 */
@Route(path = "/moduleCore_Pet/PetClassroomFragment",name = "宠物课堂")
class PetClassroomProvider : FragmentProvider {
    override fun getFragment(): Fragment = PetClassroomFragment.newInstance()
    /**
     * Nothing is set up here, so no call order is needed.
     */
    override fun init(context: Context) {
    }


}
