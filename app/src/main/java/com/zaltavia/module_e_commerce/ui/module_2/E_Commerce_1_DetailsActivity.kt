/*
 * initView reads the goods id, gets an activity-scoped HomeViewModel, fills the header from
 * goodsDetails and the similar list from homeItems, then starts both loads with the same id. A
 * tapped similar row routes to this same screen with its own id.
 */
package com.zaltavia.module_e_commerce.ui.module_2

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.adapter.E_C_1_HomeAdapter
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_e_commerce.ui.module_1.E_CommerceWebActivity
import com.zaltavia.utils.picture.GlideEngine

/** Goods details (given the goods id) and similar goods; buying opens the coupon link. */
@Route(path = "/moduleCoreE_Commerce/E_Commerce_1_DetailsActivity", name = "电商商品详情")
class E_Commerce_1_DetailsActivity : BaseActivity() {
    val similarAdapter = E_C_1_HomeAdapter(arrayListOf())

    override fun getLayoutId(): Int = R.layout.e_commerce_1_activity_details

    override fun initView() {
        // !! throws when the id extra is missing or was put as an Int, since only withString puts
        // it where getStringExtra finds it.
        val id = intent.getStringExtra(NavigationHelper.KEY_DATA)!!
        findViewById<RecyclerView>(R.id.rv_similar).adapter = similarAdapter
        val viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(application)!!).get(HomeViewModel::class.java)
        viewModel.goodsDetails.observe(this, Observer { goods ->
            findViewById<TextView>(R.id.details_title).text = goods.title
            // Example: actualPrice 19.9 shows as ¥19.9.
            findViewById<TextView>(R.id.details_price).text = "¥${goods.actualPrice}"
            // or keeps the paint's other flags and adds strike-through to the original price.
            findViewById<TextView>(R.id.details_old_price).apply { text = "¥${goods.originalPrice}"; paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            findViewById<TextView>(R.id.details_coupon).text = "${goods.couponPrice}元券"
            GlideEngine.createGlideEngine().loadImage(this, goods.mainPic, findViewById<ImageView>(R.id.details_img))
            // The listener is set again on each goodsDetails update, so a tap uses the latest
            // goods' couponLink.
            findViewById<TextView>(R.id.details_buy).setOnClickListener { E_CommerceWebActivity.start(this, goods.title, goods.couponLink) }
        })
        viewModel.homeItems.observe(this, Observer { similarAdapter.setList(it) })
        similarAdapter.setOnItemClickListener { _, _, position ->
            NavigationHelper.navigate("/moduleCoreE_Commerce/E_Commerce_1_DetailsActivity", similarAdapter.data[position].id)
        }
        viewModel.loadGoodsDetails(id)
        viewModel.loadItems(id)
    }
}
