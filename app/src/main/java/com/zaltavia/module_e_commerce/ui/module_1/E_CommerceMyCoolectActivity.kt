/*
 * Declares a screen reachable through its router path. It gives BaseActivity only a layout
 * resource and leaves the view and data setup hooks without any work.
 */
package com.zaltavia.module_e_commerce.ui.module_1

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_e_commerce.R

@Route(path = "/moduleCoreE_Commerce/E_CommerceMyCoolectActivity", name = "电商商品我的收藏")
class E_CommerceMyCoolectActivity: BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_ecommerce_my_coolect
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
