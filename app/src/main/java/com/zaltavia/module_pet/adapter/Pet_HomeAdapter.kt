/*
 * Binds feed posts to pet_item_home rows: author nickname, summary and like count as text, and the
 * thumbnail loaded by Glide.
 */
package com.zaltavia.module_pet.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Pet_HomeNewData

/** Feed rows: author, summary, picture, likes. */
class Pet_HomeAdapter(data: MutableList<Pet_HomeNewData>) : BaseQuickAdapter<Pet_HomeNewData, BaseViewHolder>(R.layout.pet_item_home, data) {
    override fun convert(holder: BaseViewHolder, item: Pet_HomeNewData) {
        // The like count follows a heart sign and a space, so a count of 12 shows as "♥ 12".
        holder.setText(R.id.item_author, item.user_info.nickname)
            .setText(R.id.item_summary, item.summary)
            .setText(R.id.item_like, "♥ ${item.like_count}")
        Glide.with(holder.itemView).load(item.thumbnail).into(holder.getView<ImageView>(R.id.item_img))
    }
}
