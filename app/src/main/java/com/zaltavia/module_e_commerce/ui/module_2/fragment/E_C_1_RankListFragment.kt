package com.zaltavia.module_e_commerce.ui.module_2.fragment

import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_EventFectureFragment

/** Coupons-2 event tab: the same topic list. */
typealias E_C_1_RankListFragment = E_C_EventFectureFragment
