package com.zaltavia.module_e_commerce.ui.module_2.fragment

import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_MineFragment

/** Coupons-2 mine is coupons-1 mine. */
typealias E_C_1_MineFragment = E_C_MineFragment
