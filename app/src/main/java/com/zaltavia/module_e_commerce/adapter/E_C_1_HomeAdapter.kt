package com.zaltavia.module_e_commerce.adapter

/** Coupons-2 goods cells are the goods rows of coupons 1. */
typealias E_C_1_HomeAdapter = E_C_HomeAdapter
