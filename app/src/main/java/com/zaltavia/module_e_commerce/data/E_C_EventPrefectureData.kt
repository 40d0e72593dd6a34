/*
 * Immutable record of one event entry: name, description text, links, start and end times as
 * strings, numeric id and type.
 */
package com.zaltavia.module_e_commerce.data

data class E_C_EventPrefectureData(
    val activityEndTime: String,
    val activityInfo: String,
    val activityLink: String,
    val activityName: String,
    val activityStartTime: String,
    val id: Int,
    val materialLink: String,
    val promotionSceneId: String,
    val type: Int
)
