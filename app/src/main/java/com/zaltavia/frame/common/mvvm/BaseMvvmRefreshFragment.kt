/*
 * After the base wiring, the SmartRefreshLayout's gestures call the view model's refreshData and
 * loadMore. Subclasses hand each loaded page to setListData, which reads mViewModel.page to choose
 * between replacing and appending, so page must still hold the number of the page just loaded.
 */
package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel

/** A list screen: pull to refresh reloads page 1, load more asks for the next page, setListData shows a page. */
abstract class BaseMvvmRefreshFragment<V : ViewDataBinding, VM : BaseRefreshViewModel<*, *>> : BaseMvvmFragment<V, VM>() {

    abstract fun getRefreshLayout(): SmartRefreshLayout

    abstract fun getQuickAdapter(): BaseQuickAdapter<*, *>

    open fun isRefreshEnabled(): Boolean = true

    open fun isLoadMoreEnabled(): Boolean = true

    open fun getTopOffset(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so mViewModel exists before the listeners and the observer use it.
        super.onViewCreated(view, savedInstanceState)
        getRefreshLayout().apply {
            setEnableRefresh(isRefreshEnabled())
            setEnableLoadMore(isLoadMoreEnabled())
            setOnRefreshListener { mViewModel.refreshData() }
            setOnLoadMoreListener { mViewModel.loadMore() }
        }
        // A failure does not say which gesture started it, so refresh and load more are both ended
        // as failed.
        mViewModel.requestFailed.observe(this, Observer {
            getRefreshLayout().finishRefresh(false)
            getRefreshLayout().finishLoadMore(false)
        })
    }

    /** Page 1 replaces the list, a later page is appended; without more pages, load more stops. */
    fun setListData(list: List<*>, hasMore: Boolean) {
        // The adapter's item type is unknown here; list items must be of that type.
        @Suppress("UNCHECKED_CAST")
        val adapter = getQuickAdapter() as BaseQuickAdapter<Any, *>
        val layout = getRefreshLayout()
        if (mViewModel.page == 1) {
            adapter.setList(list.filterNotNull())
            // Example: page 1 with hasMore false ends the refresh with no more data, so load more
            // stays off until the next refresh.
            if (hasMore) layout.finishRefresh() else layout.finishRefreshWithNoMoreData()
        } else {
            adapter.addData(list.filterNotNull())
            if (hasMore) layout.finishLoadMore() else layout.finishLoadMoreWithNoMoreData()
        }
    }
}
