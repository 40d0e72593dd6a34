/*
 * Holds one post record with nested review, topic and author data; each class here implements
 * Serializable, so Java serialization can write the whole object graph.
 */
package com.zaltavia.module_pet.data

import java.io.Serializable

/**
 * Only attachment is mutable; category and pet_info are typed Any, so serializing a post succeeds
 * only if their runtime values are Serializable too.
 */
data class Pet_HomeNewData(
    val _id: String,
    var attachment: List<String>?,
    val category: Any,
    val comm_count: String,
    val content: String?,
    val create_by: String,
    val create_time: String,
    val hot_update_time: String,
    val inspect_info: InspectInfo,
    val is_follow: Boolean,
    val is_like: Boolean,
    val like_count: Int,
    val pet: String,
    val pet_info: Any,
    val picture_mode: String,
    val publish_time: String,
    val read_count: String,
    val status: String,
    val summary: String,
    val tag: Tag,
    val thumbnail: String,
    val type: String,
    val update_by: String,
    val update_time: String,
    val user_info: UserInfo
):Serializable {
    data class InspectInfo(
        val inspect_time: String
    ):Serializable

    data class Tag(
        val topic: String
    )  :Serializable

    /**
     * Author counters are Int, while the post's comm_count and read_count are String, so comparing
     * them needs conversion.
     */
    data class UserInfo(
        val avatar: String,
        val background: String,
        val fans_count: Int,
        val follow_count: Int,
        val gender: String,
        val id: String,
        val like_count: Int,
        val nickname: String,
        val publish_count: Int,
        val user_type: Int,
    ):Serializable
}
