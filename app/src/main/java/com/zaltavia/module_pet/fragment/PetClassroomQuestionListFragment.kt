/*
 * Lists the FAQ entries of one category, whose id arrives as the "param" argument set by
 * newInstance. initView binds the adapter, sets the view model's type to 1 and its keyword to that
 * id. loadData then calls refreshData, and each keepPetsData result goes to the base class's
 * setListData with a flag for whether more pages remain. Tapping a row opens a web article page
 * for that entry's id.
 */
package com.zaltavia.module_pet.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.frame.common.mvvm.BaseMvvmRefreshFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.Pet_ClassroomQuestionAdapter
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.pet_fragment_classroom_question_list.*

class PetClassroomQuestionListFragment : BaseMvvmRefreshFragment<ViewDataBinding, HomeViewModel>() {

    // Starts empty; this one instance is both the RecyclerView's adapter and the one returned by
    // getQuickAdapter, so rows loaded through the base class show up in the list.
    val adapter = Pet_ClassroomQuestionAdapter(arrayListOf())

    override fun loadData() {
        mViewModel.refreshData()
    }

    override fun initView() {
        mRecycleView.adapter = adapter
        mViewModel.type = 1
        // The !! throws if the fragment was built without the "param" argument, for example when
        // it is created without newInstance.
        mViewModel.keyword = arguments?.getString("param")!!
    }

    override fun initListener() {
        // position indexes adapter.data, and that entry's id is appended to the page address as
        // its id query value.
        adapter.setOnItemClickListener { _, _, position ->
            NavigationHelper.openWebPage(activity, "  ", "https://www.petbang.com/h5activity/article/index.html#/?type=1&id=" + adapter.data[position].id)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pet_fragment_classroom_question_list
    }

    override fun getDefaultPageState(): Int {
        return 0
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeData() {
        mViewModel.keepPetsData.observe(this, Observer {
            // more pages remain while the current index is below the page count
            setListData(it.items, it.pageResult.count > it.pageResult.index)
        })
    }

    override fun getRefreshLayout(): SmartRefreshLayout = rfs_root

    override fun getQuickAdapter(): BaseQuickAdapter<*, *> = adapter

    override fun isRefreshEnabled(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String) =
            PetClassroomQuestionListFragment().apply {
                // The key "param" must match the key read back in initView.
                arguments = Bundle().apply {
                    putString("param", name)
                }
            }
    }
}
