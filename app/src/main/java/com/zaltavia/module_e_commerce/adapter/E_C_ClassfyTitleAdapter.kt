/*
 * Binds each category's cname and sets the row's selected state from its select flag.
 */
package com.zaltavia.module_e_commerce.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData

/** Category titles; the selected one is marked. */
class E_C_ClassfyTitleAdapter(data: MutableList<E_C_ClassfyData>) : BaseQuickAdapter<E_C_ClassfyData, BaseViewHolder>(R.layout.e_c_item_classfy_title, data) {
    override fun convert(holder: BaseViewHolder, item: E_C_ClassfyData) {
        holder.setText(R.id.item_title, item.cname)
        // This only changes on a rebind, so after select flags change the adapter must be notified
        // for the mark to move.
        holder.itemView.isSelected = item.select
    }
}
