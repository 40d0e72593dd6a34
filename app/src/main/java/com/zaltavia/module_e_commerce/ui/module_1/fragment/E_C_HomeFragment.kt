/*
 * Plugs rfs_home and rv_home into BaseMvvmRefreshFragment: each homeData value goes to
 * setListData, which replaces or appends by the view model's page. A pull to refresh or loadData
 * starts at page 1; load more advances only if HomeViewModel overrides isRefreshable.
 */
package com.zaltavia.module_e_commerce.ui.module_1.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.mvvm.BaseMvvmRefreshFragment
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.adapter.E_C_HomeAdapter
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.e_commerce_fragment_home.*

/** Coupons-1 home: the goods list, page by page; a row opens the goods details. */
class E_C_HomeFragment : BaseMvvmRefreshFragment<ViewDataBinding, HomeViewModel>() {

    val adapter = E_C_HomeAdapter(arrayListOf())

    override fun getLayoutId(): Int = R.layout.e_commerce_fragment_home

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeModelFactory.getInstance(requireActivity().application)!!

    // Synthetic lookup through the fragment's view, so it is valid only after onCreateView; the
    // base class calls it from onViewCreated.
    override fun getRefreshLayout(): SmartRefreshLayout = rfs_home

    override fun getQuickAdapter(): BaseQuickAdapter<*, *> = adapter

    override fun initView() {
        rv_home.adapter = adapter
    }

    override fun observeData() {
        // goScroll: the goods API has pages after this one
        mViewModel.homeData.observe(this, Observer { setListData(it.list, it.goScroll) })
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            NavigationHelper.navigate("/moduleCoreE_Commerce/E_Commerce_1_DetailsActivity", adapter.data[position].id)
        }
    }

    override fun loadData() {
        // Not lazy, so every view creation reloads from page 1.
        mViewModel.refreshData()
    }

    companion object {
        @JvmStatic
        fun newInstance() = E_C_HomeFragment()
    }
}
