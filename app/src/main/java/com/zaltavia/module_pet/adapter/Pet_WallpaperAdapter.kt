/*
 * Binds each wallpaper entry to a row inflated from pet_item_wallpaper, where convert hands the
 * row and its entry to loadImage, which loads the entry's img_1280_1024 URL into the row's
 * ImageView with Glide. Implementing LoadMoreModule lets BaseQuickAdapter attach load-more paging
 * to the list.
 */
package com.zaltavia.module_pet.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Pet_WallpaperListData

class Pet_WallpaperAdapter(data: MutableList<Pet_WallpaperListData.BusData>) : BaseQuickAdapter<Pet_WallpaperListData.BusData, BaseViewHolder>(R.layout.pet_item_wallpaper, data),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: Pet_WallpaperListData.BusData) {
        loadImage(helper, item)
    }
    private fun loadImage(helper: BaseViewHolder, item: Pet_WallpaperListData.BusData){
        var img = helper.getView<ImageView>(R.id.item_wallpaper_iv)
        // Glide.with(img) ties the request to the view's lifecycle, and into(img) replaces any
        // earlier load when a row is reused.
        Glide.with(img).load(item.img_1280_1024).into(img)
    }
}
