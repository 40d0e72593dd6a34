/*
 * Pairs an id with a type string as an immutable value.
 */
package com.zaltavia.module_pet.data

data class Pet_ClassifyData (
    val id: String,
    val type: String
)
