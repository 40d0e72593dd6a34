/*
 * Shows one paged, refreshable list of classroom articles for the category id passed to
 * newInstance. initView attaches the adapter and stores type 0 and that id as the view model's
 * keyword. loadData and the base refresh flow then request pages, and each keepPetsData emission
 * is handed to setListData. Tapping a row opens the article's web page.
 */
package com.zaltavia.module_pet.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.frame.common.mvvm.BaseMvvmRefreshFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.Pet_ClassroomAdapter
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.pet_fragment_classroom_question_list.*

class PetClassroomKnowledgeListFragment :BaseMvvmRefreshFragment<ViewDataBinding, HomeViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(name: String): PetClassroomKnowledgeListFragment {
            val argument = Bundle()
            argument.putString("param", name)
            val fragment = PetClassroomKnowledgeListFragment()
            fragment.setArguments(argument)
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.pet_fragment_classroom_question_list
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }
    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun loadData() {
        // Relies on type and keyword having been set on the view model by initView.
        mViewModel.refreshData()
    }

    override fun observeData() {
        mViewModel.keepPetsData.observe(this, Observer {
            // The second argument is true while count exceeds index. For example, count 5 and
            // index 2 give true, while count 5 and index 5 give false.
            setListData(it.items,it.pageResult.count > it.pageResult.index)
        })
    }

    // Supplies the refresh layout and adapter that the refresh base class drives.
    override fun getRefreshLayout(): SmartRefreshLayout {
        return rfs_root
    }

    override fun getQuickAdapter(): BaseQuickAdapter<*, *> {
      return   adapter
    }

    override fun initListener() {
        // The field adapter is used, not the lambda parameter. Each row's id ends the article URL.
        adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            NavigationHelper.openWebPage(activity,"  ",    "https://www.petbang.com/h5activity/article/index.html#/?type=1&id=" + this.adapter.data[position].id)

        })
    }

    // Created with the fragment and an empty list, then shared by initView, initListener and
    // getQuickAdapter.
    val adapter = Pet_ClassroomAdapter(ArrayList())
    override fun onBindVariableId(): Int {
        return 0
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun initView() {
        mRecycleView.adapter = adapter
        mViewModel.type = 0
        // Throws if the fragment was not created through newInstance, because the arguments or the
        // "param" entry would be missing.
        mViewModel.keyword = arguments!!.getString("param")!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
