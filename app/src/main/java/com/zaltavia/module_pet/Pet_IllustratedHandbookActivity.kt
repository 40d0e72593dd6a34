/*
 * Handbook screen: one adapter binds Pet_CatData items to handbook cells with a title and a Glide
 * picture. initView attaches it to the grid, then has the adapter follow both the cat and the dog
 * streams of HomeViewModel, and finally asks for one of them according to the intent extra.
 */
package com.zaltavia.module_pet

import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.data.Pet_CatData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/** The handbook: a grid of cats (given 0) or dogs (given 1). */
@Route(path = "/moduleCore_Pet/Pet_IllustratedHandbookActivity", name = "萌宠图鉴")
class Pet_IllustratedHandbookActivity : BaseActivity() {
    /**
     * Created with the activity and empty until a list arrives; initView attaches it to the
     * RecyclerView.
     */
    val adapter = object : BaseQuickAdapter<Pet_CatData, BaseViewHolder>(R.layout.pet_item_handbook) {
        override fun convert(holder: BaseViewHolder, item: Pet_CatData) {
            holder.setText(R.id.item_title, item.title)
            Glide.with(holder.itemView).load(item.icon).into(holder.getView<ImageView>(R.id.item_img))
        }
    }

    override fun getLayoutId(): Int = R.layout.pet_activity_handbook

    override fun initView() {
        findViewById<RecyclerView>(R.id.handbook_rv).adapter = adapter
        val viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(application)!!).get(HomeViewModel::class.java)
        // One observer serves both streams, so whichever list arrives replaces all rows; dog
        // entries use the Pet_CatData type as well.
        val observer = Observer<List<Pet_CatData>> { adapter.setList(it) }
        viewModel.catData.observe(this, observer)
        viewModel.dogData.observe(this, observer)
        // A missing extra defaults to 0 and shows cats; any value other than 0, not just 1,
        // fetches dogs.
        if (intent.getIntExtra(NavigationHelper.KEY_DATA, 0) == 0) viewModel.fetchCats() else viewModel.fetchDogs()
    }
}
