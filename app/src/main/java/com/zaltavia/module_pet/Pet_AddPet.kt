/*
 * Screen for the pet form: four EditTexts are looked up in a fixed order, prefilled from the
 * passed pet if there is one, and read back in that same order when save is tapped, after which
 * the screen closes.
 */
package com.zaltavia.module_pet

import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.event.EventMessage
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.data.Pet_MyPetInfoData
import org.greenrobot.eventbus.EventBus

/** Add a pet, or edit the one it is given; saving posts EventMessage(13000) with the pet's position (-1 for a new one). */
@Route(path = "/moduleCore_Pet/Pet_AddPet", name = "添加宠物")
class Pet_AddPet : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.pet_activity_add_pet

    override fun initView() {
        // The safe cast gives null when no pet was passed, which is the add case; nothing is
        // prefilled then.
        val pet = intent.getSerializableExtra(NavigationHelper.KEY_DATA) as Pet_MyPetInfoData?
        val fields = listOf(R.id.add_name, R.id.add_appellation, R.id.add_tag_1, R.id.add_tag_2).map { findViewById<EditText>(it) }
        // Name, appellation, tag 1 and tag 2 go to the fields in the order of the id list above,
        // so both lists must keep the same order.
        if (pet != null) listOf(pet.name, pet.appellation, pet.tag_1, pet.tag_2).forEachIndexed { i, text -> fields[i].setText(text) }
        findViewById<android.view.View>(R.id.add_save).setOnClickListener {
            val text = fields.map { it.text.toString() }
            // The record carries over the old picture, or an empty one when adding, and takes its
            // four texts from the fields in the same order they were filled.
            EventBus.getDefault().post(EventMessage(13000,
                Pet_MyPetInfoData(false, pet?.img_head ?: "", text[0], text[1], text[2], text[3], pet?.position ?: -1)))
            finish()
        }
    }
}
