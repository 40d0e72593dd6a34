/*
 * Lists search results for a fixed keyword, using a SearchViewModel built by the shared
 * HomeModelFactory. initView sets the keyword and the adapter, loadData asks the view model to
 * refresh, and each searchResult emission flows through observeData into setListData. Tapping a
 * row navigates to the details screen with that row's id. The refresh uses the keyword only if
 * initView has run first.
 */
package com.zaltavia.module_e_commerce.ui.module_2.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.frame.common.mvvm.BaseMvvmRefreshFragment
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.adapter.E_C_1_SearchAdapter
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.SearchViewModel
import kotlinx.android.synthetic.main.e_commerce_1_fragment_infant.*

class E_C_1_InfantFragment : BaseMvvmRefreshFragment<ViewDataBinding, SearchViewModel>() {

    // The lambda in initListener reads this field through a qualified this.
    private var adapter = E_C_1_SearchAdapter(arrayListOf())

    override fun initView() {
        // Fixed keyword for the search that the refresh runs.
        mViewModel.keyword = "母婴"
        rv_search.adapter = adapter
    }

    override fun loadData() {
        mViewModel.refreshData()
    }

    override fun initListener() {
        // The position indexes the adapter's data list, and that item's id is the navigation
        // argument.
        adapter.setOnItemClickListener { adapter, view, position ->
            NavigationHelper.navigate(
                "/moduleCoreE_Commerce/E_Commerce_1_DetailsActivity",
                this@E_C_1_InfantFragment.adapter.data[position].id
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): E_C_1_InfantFragment {
            return E_C_1_InfantFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e_commerce_1_fragment_infant
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun observeData() {
        mViewModel.searchResult.observe(this, Observer {
            // More data is reported only when totalNum is at least 2. For example, totalNum 1
            // passes false.
            setListData(it.list, it.totalNum > 1)
        })
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return rfs_search
    }

    override fun getQuickAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    // Refresh enablement is not overridden here, so the base class default applies.
    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTopOffset(): Int {
        return 0
    }
}
