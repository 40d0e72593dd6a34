/*
 * Goods details screen: the id string from the intent goes to HomeViewModel.fetchGoodsDetails, and
 * each goodsDetailsData emission fills the title, the ¥-prefixed price and the picture. Nothing
 * shows before that reply, and the buy button does nothing until the first emission wires it.
 */
package com.zaltavia.module_pet

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.dialog.PayDialog
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/** Store goods details (given the goodsId); buy shows the pay dialog. */
class Pet_GoodsDetailsActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.pet_activity_goods_details

    override fun initView() {
        val viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(application)!!).get(HomeViewModel::class.java)
        viewModel.goodsDetailsData.observe(this, Observer { goods ->
            findViewById<TextView>(R.id.goods_title).text = goods.title
            findViewById<TextView>(R.id.goods_price).text = "¥${goods.actualPrice}"
            Glide.with(this).load(goods.mainPic).into(findViewById<ImageView>(R.id.goods_img))
            // The listener is set again on every emission, so the dialog always receives the most
            // recent goods.
            findViewById<TextView>(R.id.goods_buy).setOnClickListener { PayDialog.show(this, goods) }
        })
        // A missing extra throws here; the id must be passed as a String under KEY_DATA.
        viewModel.fetchGoodsDetails(intent.getStringExtra(NavigationHelper.KEY_DATA)!!)
    }
}
