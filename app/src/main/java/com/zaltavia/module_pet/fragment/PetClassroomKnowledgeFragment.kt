/*
 * Builds a tabbed pager of article lists, one page per category returned by fetchClassify. Each
 * category's type becomes a tab title, and its id becomes the argument of a
 * PetClassroomKnowledgeListFragment page. The pager adapter and the tab strip are built from the
 * same two arrays, so tab i labels page i.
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
import kotlinx.android.synthetic.main.pet_fragment_classroom_knowledge.*

class PetClassroomKnowledgeFragment: BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    // Parallel to ids: index i holds the title of the category whose id is ids[i].
    private var titles = arrayOf<String>()
    private var ids = arrayOf<String>()
    companion object {
        @JvmStatic
        fun newInstance() = PetClassroomKnowledgeFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.pet_fragment_classroom_knowledge
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun loadData() {
        // The result arrives through classifyData, which is observed in observeData.
        mViewModel.fetchClassify()
    }

    override fun observeData() {

        mViewModel.classifyData.observe(this, Observer {
            // Appends to the existing arrays instead of replacing them.
            for (data in it) {
                titles = titles.plus(data.type)
                ids = ids.plus(data.id)

            }
            // Pages are built from ids and tabs from titles, so both must be filled in the same
            // loop first.
            setupPagerAdapter(viewpager_k)
            tabs_k.setViewPager(viewpager_k, titles)

        })
    }

    override fun initListener() {

    }

    // Creates one list fragment per id, in id order, under the child fragment manager. The titles
    // are passed to the adapter with them.
    private fun setupPagerAdapter(pager: ViewPager) {
        val fragments = ArrayList<Fragment>()
        ids.forEach {
            fragments.add(PetClassroomKnowledgeListFragment.newInstance(it))
        }
        pager.adapter =
                BaseFragmentAdapter(
                        childFragmentManager,
                        fragments,
                        titles
                )
    }
    override fun onBindVariableId(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
