/*
 * Screen that hosts the pet classroom: it gives BaseActivity the shared holder layout and, in
 * addFragment, puts a new PetClassroomFragment into that layout's frame_content container.
 */
package com.zaltavia.module_pet

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_pet.fragment.PetClassroomFragment

@Route(path = "/moduleCore_Pet/PetClassroomActivity", name = "宠物课堂")
class PetClassroomActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.pet_activity_holder

    override fun addFragment() {
        supportFragmentManager.beginTransaction().add(R.id.frame_content, PetClassroomFragment.newInstance()).commit()
    }
}
