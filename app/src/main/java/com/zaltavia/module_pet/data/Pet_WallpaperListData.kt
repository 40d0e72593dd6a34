/*
 * Parsed wallpaper page: the total as text and, for each item, its id and img_1280_1024 field.
 */
package com.zaltavia.module_pet.data

/** One page of the wallpaper API; total counts all wallpapers. */
data class Pet_WallpaperListData(val total: String, val data: List<BusData>) {
    data class BusData(val id: String, val img_1280_1024: String)
}
