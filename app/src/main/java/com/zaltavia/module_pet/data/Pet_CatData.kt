/*
 * Holds one category record; the icon getter turns a stored relative path into a full URL.
 */
package com.zaltavia.module_pet.data

import com.zaltavia.module_pet.api.PetUrls

data class Pet_CatData (
    val _id: String,
    val article: String,
    val article_count: Int,
    val order: Int,
    val path: List<String>,
    val status: String,
    val title: String,
    val update_by: String,
    val update_time: String,
    val view_count: Int
){
    /**
     * Each read joins host, slash and stored value, so assigning "a.png" reads back as
     * PICTURE_HOST + "/a.png".
     */
    var icon:String = ""
    get() = "${PetUrls.PICTURE_HOST}/$field"
}
