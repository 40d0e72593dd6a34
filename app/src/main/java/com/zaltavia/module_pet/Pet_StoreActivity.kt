/*
 * Store screen, reached through its route path: it gives BaseActivity the shared holder layout and
 * puts a new Pet_StoreFragment into frame_content.
 */
package com.zaltavia.module_pet

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_pet.fragment.Pet_StoreFragment

@Route(path = "/moduleCore_Pet/Pet_StoreActivity", name = "宠物商店")
class Pet_StoreActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.pet_activity_holder

    override fun addFragment() {
        supportFragmentManager.beginTransaction().add(R.id.frame_content, Pet_StoreFragment.newInstance()).commit()
    }
}
