/*
 * Holds one post's details as an immutable data class, with four nested data classes grouping its
 * pet, location, topic and author fields. The outer class refers to each nested class through
 * exactly one property.
 */
package com.zaltavia.module_pet.data

/**
 * Every property is read-only and non-nullable, so each needs a value when the object is built.
 * Category is typed Any, so callers must check its runtime type before using it.
 */
data class Pet_DetailsData(
    val _id: String,
    val attachment: List<String>,
    val category: Any,
    val comm_count: Int,
    val create_by: String,
    val create_time: String,
    val hot_update_time: String,
    val is_follow: Boolean,
    val is_like: Boolean,
    val like_count: Int,
    val pet: String,
    val pet_info: PetInfo,
    val picture_mode: String,
    val position: Position,
    val publish_time: String,
    val read_count: Int,
    val status: String,
    val summary: String,
    val tag: Tag,
    val thumbnail: String,
    val type: String,
    val user_info: UserInfo
) {
    /**
     * Category here is a list of strings, unlike the outer class's Any-typed category.
     */
    data class PetInfo(
        val _id: String,
        val avatar: String,
        val birthday: String,
        val call_me: String,
        val category: List<String>,
        val create_time: String,
        val name: String,
        val sex: String,
        val user_id: String
    )

    /**
     * Latitude and Longitude are typed Int, so they hold whole numbers only.
     */
    data class Position(
        val Latitude: Int,
        val Longitude: Int,
        val address: String,
        val city: String,
        val landmark: String,
        val province: String,
        val region: String
    )

    data class Tag(
        val topic: String
    )

    /**
     * The counts are Int values.
     */
    data class UserInfo(
        val avatar: String,
        val background: String,
        val birthday: String,
        val fans_count: Int,
        val follow_count: Int,
        val gender: String,
        val id: String,
        val like_count: Int,
        val nickname: String,
        val publish_count: Int,
        val user_type: Int
    )
}
