/*
 * Holds the hot-word strings that fetchHotWords delivers, as a list.
 */
package com.zaltavia.module_e_commerce.data

data class E_C_SearchData(val hotWords:List<String>)
