/*
 * Lists one category's subcategories in a three-column grid. It takes the list from the fragment
 * arguments set by newInstance and opens the search screen route with the tapped subcategory's
 * name.
 */
package com.zaltavia.module_e_commerce.ui.module_1.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.adapter.E_C_ClassfyHomeAdapter
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData.Subcategory
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.decoration.GridItemDecoration
import kotlinx.android.synthetic.main.e_commerce_fragment_classfy.*
import java.io.Serializable

class E_C_ClassfyListFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    companion object ListFactory {
        @JvmStatic
        fun newInstance(
            param: List<Subcategory> // 定义变量时 接收参数传递
        ): E_C_ClassfyListFragment {
            val fragment = E_C_ClassfyListFragment()
            val args = Bundle()
            args.putSerializable("param", param as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    val subcategoryAdapter = E_C_ClassfyHomeAdapter(ArrayList())


    override fun getLayoutId(): Int {
        return R.layout.e_commerce_fragment_classfy
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView() {
        // Three spans match the span count given to the decoration, which also gets a 15 dp value
        // converted to pixels.
        mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        mRecyclerView.addItemDecoration(GridItemDecoration(3, DensityUtils.dp2px(15f)))
        mRecyclerView.adapter = subcategoryAdapter
        // Casting the argument to a non-null type throws if the fragment was created without the
        // "param" argument, so it must be built through newInstance.
        subcategoryAdapter.setList(arguments?.getSerializable("param") as MutableList<Subcategory>)
    }

    override fun initListener() {
        // Passes the tapped item's subcname to NavigationHelper along with the search route.
        subcategoryAdapter.setOnItemClickListener { adapter, view, position ->
            NavigationHelper.navigate("/moduleCoreE_Commerce/E_CommerceSearchActivity",subcategoryAdapter.data[position].subcname)
        }
    }

    override fun observeData() {

    }

    override fun getLoadMode(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
