/*
 * Order confirmation screen: it reads the goods passed in the intent and shows their title, the
 * actual price after a ¥ sign, and the main picture loaded by Glide; nothing is fetched.
 */
package com.zaltavia.module_pet

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData

/** Confirm order: the goods it is given. */
class Pet_ConfirmOrderActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.pet_activity_confirm_order

    override fun initView() {
        // Throws if the extra is missing, so the caller must pass the goods object itself rather
        // than an id.
        val goods = intent.getSerializableExtra(NavigationHelper.KEY_DATA) as Pet_GoodsDetailsData
        findViewById<TextView>(R.id.order_title).text = goods.title
        findViewById<TextView>(R.id.order_price).text = "¥${goods.actualPrice}"
        Glide.with(this).load(goods.mainPic).into(findViewById<ImageView>(R.id.order_img))
    }
}
