/*
 * Wallpapers tab built on the refresh base fragment: it hands the base its SmartRefreshLayout and
 * adapter, sets the view model's type to 3, and asks the view model to refreshData. Each
 * wallpaperData emission goes to setListData together with a flag that says whether another page
 * may follow.
 */
package com.zaltavia.module_pet.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.mvvm.BaseMvvmRefreshFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.Pet_WallpaperAdapter
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.model.PetApi
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.pet_fragment_wallpaper.*

/** Wallpapers tab: a grid, page by page; a short page is the last. */
class Pet_WallpaperFragment : BaseMvvmRefreshFragment<ViewDataBinding, HomeViewModel>() {

    // Starts with an empty list; getQuickAdapter hands this same instance to the base class.
    val adapter = Pet_WallpaperAdapter(arrayListOf())

    override fun getLayoutId(): Int = R.layout.pet_fragment_wallpaper

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeModelFactory.getInstance(requireActivity().application)!!

    // rfs_root is looked up through synthetic view access and only exists once the view is
    // created.
    override fun getRefreshLayout(): SmartRefreshLayout = rfs_root

    override fun getQuickAdapter(): BaseQuickAdapter<*, *> = adapter

    override fun initView() {
        mRecycleView.adapter = adapter
        // Type 3 is stored on the view model; the store list page sets 2 instead.
        mViewModel.type = 3
    }

    override fun observeData() {
        // A page holding exactly PetApi.WALLPAPER_COUNT items allows loading more, and any shorter
        // page ends paging: with a page size of N, a page of N keeps going and a page of N-1
        // stops. An empty page also stops.
        mViewModel.wallpaperData.observe(this, Observer { setListData(it, it.size == PetApi.WALLPAPER_COUNT) })
    }

    override fun loadData() {
        mViewModel.refreshData()
    }

    companion object {
        @JvmStatic
        fun newInstance() = Pet_WallpaperFragment()
    }
}
