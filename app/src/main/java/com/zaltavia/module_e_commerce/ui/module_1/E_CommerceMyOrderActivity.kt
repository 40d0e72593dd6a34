/*
 * Registers this screen under its router path and supplies BaseActivity only the layout it
 * returns. Both setup hooks are empty, so nothing is bound or loaded.
 */
package com.zaltavia.module_e_commerce.ui.module_1

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_e_commerce.R

@Route(path = "/moduleCoreE_Commerce/E_CommerceMyOrderActivity", name = "电商商品订单页面")
class E_CommerceMyOrderActivity: BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.e_commerce_activity_my_order
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
