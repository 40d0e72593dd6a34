/*
 * Wraps a single image string in an immutable data class.
 */
package com.zaltavia.module_e_commerce.data

data class E_C_ImgData(val img:String)
