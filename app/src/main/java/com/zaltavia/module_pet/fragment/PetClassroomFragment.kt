/*
 * Hosts two child fragments, knowledge and question, in frame_content and swaps between them when
 * either title button is tapped. Each child is added under the tag "fragment" plus its position.
 * Later switches find it again through childFragmentManager and hide or show it rather than
 * re-adding it. Because currentPage starts at 0, the first showFragment(0) call takes the
 * same-page branch and does the initial add.
 */
package com.zaltavia.module_pet.fragment

import android.graphics.Typeface
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.pet_fragment_classroom.*

class PetClassroomFragment: BaseMvvmFragment<ViewDataBinding, HomeViewModel>(){
    // Position of the child currently shown; it must start at 0 to match the first showFragment(0)
    // call.
    private var currentPage = 0
    private var currentFragment: Fragment? = null
    private var targetFragment: Fragment? = null
    // List index is the position passed to showFragment, so loadData must fill it before any
    // switch.
    private val fragments = mutableListOf<Fragment>()


    companion object {
        @JvmStatic
        fun newInstance() = PetClassroomFragment()
    }
    override fun getLayoutId(): Int {
        return R.layout.pet_fragment_classroom
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun loadData() {
        // Knowledge goes at position 0 and question at 1, matching the two title buttons.
        fragments.add(PetClassroomKnowledgeFragment.newInstance())
        fragments.add(PetClassroomQuestionFragment.newInstance())
        showFragment(0)
    }

    override fun observeData() {

    }

    override fun initListener() {
        // Both titles are reset to normal, then the tapped one is made bold.
        btn_title_1.setOnClickListener {      btn_title_1.setTypeface(null,Typeface.NORMAL)

            btn_title_2.setTypeface(null,Typeface.NORMAL)
            btn_title_1.setTypeface(null,Typeface.BOLD)

            showFragment(0)
        }

        btn_title_2.setOnClickListener {    btn_title_1.setTypeface(null,Typeface.NORMAL)

            btn_title_2.setTypeface(null,Typeface.NORMAL)
            btn_title_2.setTypeface(null,Typeface.BOLD)
             showFragment(1)
        }
    }

    override fun onBindVariableId(): Int {
        return 0
    }

    /**
     * 切换Fragment
     */
    private fun showFragment(position: Int) {
        // Looks up target and current by tag, so fragments added earlier are reused instead of
        // added twice.
        val transaction = childFragmentManager.beginTransaction()
        targetFragment = childFragmentManager.findFragmentByTag("fragment" + position)
        currentFragment = childFragmentManager.findFragmentByTag("fragment" + currentPage)
        // For example, showFragment(1) after the first load hides "fragment0" and adds
        // fragments[1]. A later showFragment(0) hides "fragment1" and shows the existing
        // "fragment0".
        if (position != currentPage) {
            currentFragment?.also {
                transaction.hide(it)
            }
            if (targetFragment != null && targetFragment!!.isAdded) {
                transaction.show(targetFragment!!)
            } else {
                targetFragment = fragments[position]
                transaction.add(R.id.frame_content, targetFragment!!, "fragment" + position)
            }
        } else {
            // On the same page, it adds only if nothing is attached yet; otherwise the transaction
            // is committed empty.
            if (targetFragment == null || !targetFragment!!.isAdded) {
                targetFragment = fragments[position]
                transaction.add(R.id.frame_content, targetFragment!!, "fragment" + position)
            }
        }
        // Allows the commit even after the host's state has been saved; that transaction may then
        // be lost on restore.
        transaction.commitAllowingStateLoss()
        currentPage = position
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
