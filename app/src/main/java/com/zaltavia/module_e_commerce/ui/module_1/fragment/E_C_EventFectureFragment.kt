/*
 * A BaseMvvmFragment without lazy loading: its own HomeViewModel fills the adapter from
 * prefectureList, and loadPrefectures runs on every view creation. It also serves as the coupons-2
 * event tab through the E_C_1_RankListFragment alias.
 */
package com.zaltavia.module_e_commerce.ui.module_1.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_e_commerce.ui.module_1.E_CommerceWebActivity

/** Event topics; a row opens its link in the web page. */
class E_C_EventFectureFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    /**
     * Created with no data, so the list is empty until prefectureList emits.
     */
    val adapter = object : BaseQuickAdapter<E_C_EventPrefectureData, BaseViewHolder>(R.layout.e_c_item_event) {
        override fun convert(holder: BaseViewHolder, item: E_C_EventPrefectureData) {
            holder.setText(R.id.item_title, item.activityName).setText(R.id.item_info, item.activityInfo)
        }
    }

    override fun getLayoutId(): Int = R.layout.e_commerce_fragment_event

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeModelFactory.getInstance(requireActivity().application)!!

    override fun initView() {
        // requireView works here because BaseMvvmFragment calls initView from onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.rv_event).adapter = adapter
    }

    override fun observeData() {
        mViewModel.prefectureList.observe(this, Observer { adapter.setList(it) })
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            E_CommerceWebActivity.start(requireActivity(), adapter.data[position].activityName, adapter.data[position].activityLink)
        }
    }

    override fun loadData() {
        mViewModel.loadPrefectures()
    }

    companion object {
        @JvmStatic
        fun newInstance() = E_C_EventFectureFragment()
    }
}
