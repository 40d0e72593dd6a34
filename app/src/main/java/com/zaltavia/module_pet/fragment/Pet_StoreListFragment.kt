/*
 * One store page showing a goods list bound to HomeViewModel. initView attaches the adapter and
 * sets the view model's type to 2, and loadData asks the view model to refreshData. Each storeData
 * emission replaces the rows with its list. Tapping a row starts Pet_GoodsDetailsActivity with
 * that row's goodsId, which is the String extra that screen reads.
 */
package com.zaltavia.module_pet.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.Pet_GoodsDetailsActivity
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Pet_StoreData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.pet_fragment_store_list.*

/** One store page: the goods list (type 2); a row opens its details. */
class Pet_StoreListFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    // Cells show the title, the actual price after ¥, and the main picture; the adapter starts
    // empty.
    val adapter = object : BaseQuickAdapter<Pet_StoreData.Item, BaseViewHolder>(R.layout.pet_item_store) {
        override fun convert(holder: BaseViewHolder, item: Pet_StoreData.Item) {
            holder.setText(R.id.item_title, item.title).setText(R.id.item_price, "¥${item.actualPrice}")
            Glide.with(holder.itemView).load(item.mainPic).into(holder.getView<ImageView>(R.id.item_img))
        }
    }

    override fun getLayoutId(): Int = R.layout.pet_fragment_store_list

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeModelFactory.getInstance(requireActivity().application)!!

    override fun initView() {
        // mRecycleView comes from the layout through synthetic view access, so it is only usable
        // once the view exists.
        mRecycleView.adapter = adapter
        // Type 2 is stored on the view model; the value is the one this page uses, while the
        // wallpaper page sets 3.
        mViewModel.type = 2
    }

    override fun observeData() {
        // setList replaces the rows instead of appending, so every reply shows only its own list.
        mViewModel.storeData.observe(this, Observer { adapter.setList(it.list) })
    }

    override fun initListener() {
        // The goodsId is read from adapter.data at click time, so it matches the rows currently
        // shown.
        adapter.setOnItemClickListener { _, _, position ->
            NavigationHelper.startActivity(requireActivity(), Pet_GoodsDetailsActivity::class.java, adapter.data[position].goodsId)
        }
    }

    override fun loadData() {
        mViewModel.refreshData()
    }

    // newInstance stores the title in the arguments bundle under "title".
    companion object {
        @JvmStatic
        fun newInstance(title: String) = Pet_StoreListFragment().apply { arguments = Bundle().apply { putString("title", title) } }
    }
}
