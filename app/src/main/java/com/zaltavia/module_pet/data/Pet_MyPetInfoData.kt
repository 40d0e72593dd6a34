/*
 * Carries one pet's details as a Serializable value; every field but is_add defaults to empty, and
 * position defaults to -1.
 */
package com.zaltavia.module_pet.data

import java.io.Serializable

data class Pet_MyPetInfoData(
    val is_add: Boolean,
    val img_head: String = "",
    val name: String = "",
    val appellation: String = "",
    val tag_1: String = "",
    val tag_2: String = "",
    var position : Int = -1): Serializable
