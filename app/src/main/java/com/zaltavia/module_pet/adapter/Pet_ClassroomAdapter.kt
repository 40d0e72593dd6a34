/*
 * Binds classroom article items to pet_item_classroom rows: title and author are set as text and
 * the picture is loaded from item.img. The list passed to the constructor becomes the adapter's
 * data.
 */
package com.zaltavia.module_pet.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Pet_KeepPetsData

/** Article rows of the classroom: title, author, picture. */
class Pet_ClassroomAdapter(data: MutableList<Pet_KeepPetsData.Item>) : BaseQuickAdapter<Pet_KeepPetsData.Item, BaseViewHolder>(R.layout.pet_item_classroom, data) {
    override fun convert(holder: BaseViewHolder, item: Pet_KeepPetsData.Item) {
        holder.setText(R.id.item_title, item.title).setText(R.id.item_author, item.author)
        // Glide.with the row view ties the load to that view, and loading into a recycled
        // ImageView replaces its earlier request.
        Glide.with(holder.itemView).load(item.img).into(holder.getView<ImageView>(R.id.item_img))
    }
}
