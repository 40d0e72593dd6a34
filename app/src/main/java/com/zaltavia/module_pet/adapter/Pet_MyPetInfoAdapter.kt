/*
 * Binds each pet record to a pet_item_my_pet card, with a separate text for the add card.
 */
package com.zaltavia.module_pet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Pet_MyPetInfoData

/** My pets: a card per pet (name, appellation, tags), and the add card. */
class Pet_MyPetInfoAdapter(data: MutableList<Pet_MyPetInfoData>) : BaseQuickAdapter<Pet_MyPetInfoData, BaseViewHolder>(R.layout.pet_item_my_pet, data) {
    override fun convert(holder: BaseViewHolder, item: Pet_MyPetInfoData) {
        // A pet shows the appellation, two spaces, then the tags separated by one space: "Mimi",
        // "cat", "3y" give "Mimi  cat 3y"; the add card gets empty info.
        holder.setText(R.id.item_pet_name, if (item.is_add) "+ 添加宠物" else item.name)
            .setText(R.id.item_pet_info, if (item.is_add) "" else "${item.appellation}  ${item.tag_1} ${item.tag_2}")
    }
}
