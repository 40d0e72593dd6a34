/*
 * A BaseQuickAdapter that binds each Subcategory to an e_c_item_classfy_home cell.
 */
package com.zaltavia.module_e_commerce.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData
import com.zaltavia.utils.picture.GlideEngine

/** Subcategory cells: picture and name. */
class E_C_ClassfyHomeAdapter(data: MutableList<E_C_ClassfyData.Subcategory>) :
    BaseQuickAdapter<E_C_ClassfyData.Subcategory, BaseViewHolder>(R.layout.e_c_item_classfy_home, data) {
    /**
     * Runs on every bind, so a recycled cell gets new text and a new image load from scpic.
     */
    override fun convert(holder: BaseViewHolder, item: E_C_ClassfyData.Subcategory) {
        holder.setText(R.id.item_title, item.subcname)
        GlideEngine.createGlideEngine().loadImage(context, item.scpic, holder.getView<ImageView>(R.id.item_img))
    }
}
