package com.zaltavia.module_pet

import com.zaltavia.frame.common.mvvm.BaseActivity

/** My orders. */
class Pet_MyOrderActivity : BaseActivity() {
    /**
     * Order list screen that only supplies its layout to BaseActivity.
     */
    override fun getLayoutId(): Int = R.layout.pet_activity_my_order
}
