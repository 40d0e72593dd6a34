package com.zaltavia.module_pet

import com.zaltavia.frame.common.mvvm.BaseActivity

/** Settings. */
class Pet_SetActivity : BaseActivity() {
    /**
     * Settings screen that only supplies its layout to BaseActivity.
     */
    override fun getLayoutId(): Int = R.layout.pet_activity_set
}
