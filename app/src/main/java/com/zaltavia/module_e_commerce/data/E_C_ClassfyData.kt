/*
 * Serializable category record with its subcategories. Only select is mutable, so a screen can
 * mark a category as chosen.
 */
package com.zaltavia.module_e_commerce.data

import java.io.Serializable

data class E_C_ClassfyData(
    val cid: Int,
    val cname: String,
    val cpic: String,
    var select:Boolean,
    val subcategories: List<Subcategory>
) :Serializable{
    data class Subcategory(
        val scpic: String,
        val subcid: Int,
        val subcname: String
    ):Serializable
}
