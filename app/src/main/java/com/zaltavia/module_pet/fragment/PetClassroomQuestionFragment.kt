/*
 * Shows FAQ categories as tabs over a pager, with one list page for each category. loadData asks
 * the shared HomeViewModel for the categories. observeData receives them on classifyData, appends
 * each item's type to titles and its id to ids, builds the pager pages from ids, then attaches the
 * tab strip using titles. Both arrays are filled in the same loop, so position i in titles, ids
 * and the pager all refer to the same category.
 */
package com.zaltavia.module_pet.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zaltavia.frame.common.adapter.BaseFragmentAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.pet_fragment_classroom_question.*

class PetClassroomQuestionFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    // Tab labels, kept index-aligned with ids because both are appended together for each
    // classifyData item.
    private var titles = arrayOf<String>()
    private var ids = arrayOf<String>()

    override fun loadData() {
        mViewModel.fetchFaqClassify()
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.pet_fragment_classroom_question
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
        mViewModel.classifyData.observe(this, Observer {
            it.forEach {
                titles = titles.plus(it.type)
                ids = ids.plus(it.id)
            }
            viewpager_q.setupViewPager()
            tabs_q.setViewPager(viewpager_q, titles)

        })

    }

    // One list page is created per id, in order, so page i matches titles[i]; childFragmentManager
    // is used because the pages are nested inside this fragment.
    private fun ViewPager.setupViewPager() {
        val fragmentList: MutableList<Fragment> = ArrayList()

        ids.forEach {
            fragmentList.add(PetClassroomQuestionListFragment.newInstance(it))
        }

        val fragmentAdapter = BaseFragmentAdapter(childFragmentManager, fragmentList, titles)
        adapter = fragmentAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = PetClassroomQuestionFragment()
    }
}
