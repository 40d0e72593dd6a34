/*
 * Builds a store screen with a tab strip over a ViewPager that holds one Pet_StoreListFragment per
 * title. setupViewPager runs before the tab layout is bound, so the tabs attach to a pager that
 * already has its pages.
 */
package com.zaltavia.module_pet.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingScaleTabLayout
import com.zaltavia.frame.common.adapter.BaseFragmentAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

class Pet_StoreFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {


    override fun getLayoutId(): Int {
        return R.layout.pet_fragment_store
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeData() {

    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun initView() {
        setupViewPager(requireView().findViewById(R.id.viewpager))
        requireView().findViewById<SlidingScaleTabLayout>(R.id.tabs).setViewPager(requireView().findViewById(R.id.viewpager), titles)
    }

    override fun initListener() {

    }

    /**
     * The titles both label the tabs and are passed to each list fragment, so their order is the
     * page order, and adding a title adds a page.
     */
    private var titles = arrayOf("推荐", "主粮", "零食", "玩具", "美容", "出行装备")


    companion object {
        @JvmStatic
        fun newInstance() = Pet_StoreFragment()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBindVariableId(): Int {
        return 0

    }

    private fun setupViewPager(viewPager: ViewPager) {
        val fragments = arrayListOf<Fragment>();
        for (index in titles.indices) {
            fragments.add(Pet_StoreListFragment.newInstance(titles[index]));
        }
        // Using childFragmentManager makes the pages owned by this fragment rather than by the
        // activity.
        viewPager.adapter = BaseFragmentAdapter(childFragmentManager, fragments, titles);
    }

}
