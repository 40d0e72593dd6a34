package com.zaltavia.module_e_commerce.adapter

/** Search results are goods rows. */
typealias E_C_1_SearchAdapter = E_C_HomeAdapter
