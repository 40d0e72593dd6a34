/*
 * Shows a category screen: a list of category titles beside a content frame that holds one child
 * fragment per category. initView attaches the title adapter and asks HomeViewModel to load
 * categories. Each classifyList update replaces the titles, rebuilds the fragments list with one
 * E_C_ClassfyListFragment per category's subcategories, and selects the first category. Title
 * clicks move the select flag and call switchToTab, which shares currentIndex and the fragments
 * list with the observer, so the fragments must be built before any switch.
 */
package com.zaltavia.module_e_commerce.ui.module_1.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.adapter.E_C_ClassfyTitleAdapter
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.activity_ecommerce_classfy.*

class E_C_ClassfyFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {



    companion object Creator{
        @JvmStatic
        fun newInstance(): E_C_ClassfyFragment {
            return E_C_ClassfyFragment()
        }
    }


    // Index of the tab last committed. It starts at 0, so the first switchToTab(0) takes the
    // same-tab path that adds the fragment.
    private var currentIndex = 0
    private var selectedFragment: Fragment? = null
    private var previousFragment: Fragment? = null

    // Kept in the same order as titleAdapter.data, so a title's position is also its fragment's
    // index.
    private val fragments  = mutableListOf<Fragment>()

    val titleAdapter = E_C_ClassfyTitleAdapter(arrayListOf())


    override fun getLayoutId(): Int {
        return R.layout.activity_ecommerce_classfy
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java

    }

    override fun initView() {
        mTitleRecylerView.adapter = titleAdapter
        mViewModel.loadClassify()
    }

    override fun initListener() {
        // Clears the flag on every title before marking the tapped one, which keeps exactly one
        // selected. notifyDataSetChanged redraws all rows because any of them may have lost the
        // flag.
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            for(item in titleAdapter.data){
                item.select = false
            }
            titleAdapter.data[position].select = true
            titleAdapter.notifyDataSetChanged()
            switchToTab(position)
        }
    }

    override fun observeData() {
        mViewModel.classifyList.observe(this, Observer {
            titleAdapter.setList(it)
            fragments.clear()
            for(t in titleAdapter.data){
                val mFragment = E_C_ClassfyListFragment.newInstance(t.subcategories)
                fragments.add(mFragment)
            }
            // With no categories there is nothing to select or show, and reading position 0 would
            // throw.
            if (titleAdapter.data.isEmpty()) return@Observer
            titleAdapter.data[0].select = true
            switchToTab(0)
        })
    }

    // Child fragments are looked up by the tag "fragment" plus the index, so a fragment added
    // earlier is shown again rather than recreated. Example: starting from 0, tapping 2 hides
    // fragment0 and adds fragments[2] as fragment2; tapping 0 then hides fragment2 and shows
    // fragment0 again.
    private fun switchToTab(p: Int) {
        //开启Fragment事务
        val ft = childFragmentManager.beginTransaction()

        selectedFragment = childFragmentManager.findFragmentByTag("fragment$p")

        previousFragment = childFragmentManager.findFragmentByTag("fragment$currentIndex")

        if (p != currentIndex) {
            previousFragment?.let {
                ft.hide(it)
            }
            if (selectedFragment != null && selectedFragment!!.isAdded) {
                ft.show(selectedFragment!!)
            } else {
                selectedFragment = fragments[p]
                ft.add(
                    R.id.frame_content,
                    selectedFragment!!,
                    "fragment$p"
                )
            }
        }
        // Same tab: if its fragment is already added, the transaction is empty and is committed as
        // is; otherwise, as on the first load, the fragment is added now.
        if (p == currentIndex) {
            if (selectedFragment != null && selectedFragment!!.isAdded) {
                ft.commitAllowingStateLoss()
                currentIndex = p
                return
            }
            selectedFragment = fragments[p]
            ft.add(R.id.frame_content, selectedFragment!!, "fragment$p")
        }
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, at the cost of losing this change if that state is restored.
        ft.commitAllowingStateLoss()
        currentIndex = p
    }



    override fun shouldLoadLazily(): Boolean {
        return true
    }

    override fun getLoadMode(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
