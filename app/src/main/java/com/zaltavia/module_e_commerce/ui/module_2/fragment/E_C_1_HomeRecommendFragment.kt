/*
 * Shows a two-column grid of home items under a header of shortcut buttons. The base refresh
 * fragment drives it: it takes the refresh layout, the adapter and the enable flags from the
 * overrides, then calls loadData so that HomeViewModel refreshes. Each homeData emission goes
 * through observeData into setListData. Header buttons open titled web pages or the search screen,
 * and tapping an item navigates to the details screen with that item's id. The header is inflated
 * lazily against mRecyclerView, so it must not be touched before that view exists.
 */
package com.zaltavia.module_e_commerce.ui.module_2.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.frame.common.mvvm.BaseMvvmRefreshFragment
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.adapter.E_C_1_HomeAdapter
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_e_commerce.ui.module_1.E_CommerceWebActivity
import com.zaltavia.utils.decoration.GridItemDecoration
import com.zaltavia.utils.DensityUtils
import kotlinx.android.synthetic.main.e_commerce_1_fragment_home_recommend.*

class E_C_1_HomeRecommendFragment : BaseMvvmRefreshFragment<ViewDataBinding, HomeViewModel>() {

    // Starts empty and is filled by setListData; the item click handler reads ids from its data
    // list by position.
    val adapter = E_C_1_HomeAdapter(arrayListOf())

    // The recycler view is passed as parent only so the header gets layout params; attachToRoot is
    // false so the adapter can attach it as a header itself.
    private val headerView: View by lazy {
        layoutInflater.inflate(R.layout.e_m_1_header_home_recommend, mRecyclerView as ViewGroup, false)
    }

    override fun initView() {
        // Two columns; activity!! throws if the fragment is not attached.
        mRecyclerView.layoutManager = GridLayoutManager(activity!!, 2)
        // The 16dp spacing is converted to pixels, and the span count given here matches the
        // layout manager's 2.
        mRecyclerView.addItemDecoration(GridItemDecoration(2, DensityUtils.dp2px(16f), true))
        mRecyclerView.adapter = adapter
        // The same lazily inflated view is used later in initListener, so the button lookups hit
        // the header that is actually shown.
        adapter.setHeaderView(headerView)
    }

    override fun loadData() {
        mViewModel.refreshData()
    }

    override fun initListener() {
        // Because of the safe call, an id missing from the header layout leaves that button
        // without a listener instead of crashing.
        headerView.findViewById<TextView>(R.id.btn_1)?.setOnClickListener {
            E_CommerceWebActivity.start(activity!!, "9.9包邮", "http://jingpage.com/#/specialEdition?app_key=YOUR_APP_KEY")
        }
        headerView.findViewById<TextView>(R.id.btn_2)?.setOnClickListener {
            E_CommerceWebActivity.start(activity!!, "1元购", "http://jingpage.com/#/tmallOne?app_key=YOUR_APP_KEY")
        }
        headerView.findViewById<TextView>(R.id.btn_3)?.setOnClickListener {
            E_CommerceWebActivity.start(activity!!, "聚划算", "http://jingpage.com/#/double?app_key=YOUR_APP_KEY")
        }
        headerView.findViewById<TextView>(R.id.btn_4)?.setOnClickListener {
            E_CommerceWebActivity.start(activity!!, "实时疯抢", "http://jingpage.com/#/fqb?app_key=YOUR_APP_KEY")
        }
        // This button uses the shared singleton listener, which opens the search screen with a
        // preset keyword.
        headerView.findViewById<TextView>(R.id.btn_5)?.setOnClickListener(SearchClickListener)
        headerView.findViewById<TextView>(R.id.btn_6)?.setOnClickListener {
            E_CommerceWebActivity.start(activity!!, "咚咚抢", "http://jingpage.com/#/ddq?app_key=YOUR_APP_KEY")
        }
        headerView.findViewById<TextView>(R.id.btn_7)?.setOnClickListener {
            E_CommerceWebActivity.start(activity!!, "高佣精选", "http://jingpage.com/#/productSpa?app_key=YOUR_APP_KEY")
        }

        headerView.findViewById<TextView>(R.id.btn_8)?.setOnClickListener {
            E_CommerceWebActivity.start(activity!!, "线报中心", "http://jingpage.com/#/tipOff?app_key=YOUR_APP_KEY")
        }

        // The lambda parameter shadows the field, so the outer adapter is qualified.
        adapter.setOnItemClickListener { adapter, view, position ->
            NavigationHelper.navigate(
                "/moduleCoreE_Commerce/E_Commerce_1_DetailsActivity",
                this@E_C_1_HomeRecommendFragment.adapter.data[position].id
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): E_C_1_HomeRecommendFragment {
            return E_C_1_HomeRecommendFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e_commerce_1_fragment_home_recommend
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws if the factory returns null.
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeData() {
        mViewModel.homeData.observe(this, Observer {
            // Any positive totalNum reports more data. For example, totalNum 0 passes false and
            // totalNum 1 passes true.
            setListData(it.list, it.totalNum > 0)
        })
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return refview
    }

    override fun getQuickAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    // Together with isRefreshEnabled, this turns on both pull-to-refresh and load more in the base
    // class's refresh handling.
    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // No offset above the list is reported to the base class.
    override fun getTopOffset(): Int {
        return 0
    }
}
