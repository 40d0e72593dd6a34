/*
 * Shows the user's pets in a list along with settings and order buttons, reusing the HomeViewModel
 * type and factory from the home screen. Its pet list mirrors the home header: it starts with one
 * seed entry, sends existing entries to the add screen with their index, and applies add or edit
 * results that arrive over EventBus. The EventBus registration in initView is undone in
 * onDestroyView.
 */
package com.zaltavia.module_pet.fragment

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.event.EventMessage
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.Pet_MyOrderActivity
import com.zaltavia.module_pet.Pet_SetActivity
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.Pet_MyPetInfoAdapter
import com.zaltavia.module_pet.data.Pet_MyPetInfoData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_pet.view.MaxRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Pet_MineFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    override fun observeData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.pet_activity_mine
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // requireView throws if there is no view yet, so this relies on initView being called
        // after the view is created.
        requireView().findViewById<MaxRecyclerView>(R.id.m_pet_rv).adapter = petInfoAdapter
    }

    override fun initListener() {
        petInfoAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            if (petInfoAdapter.data[i].is_add) {
                NavigationHelper.navigate("/moduleCore_Pet/Pet_AddPet")
            } else {
                // The copy carries the tapped index, so an edited result coming back through
                // onEvent can replace that same slot.
                NavigationHelper.navigate("/moduleCore_Pet/Pet_AddPet", petInfoAdapter.data[i].copy(position = i))
            }
        }
        requireView().findViewById<TextView>(R.id.btn_set).setOnClickListener {
            // activity!! throws if the fragment is detached when the click arrives.
            NavigationHelper.startActivity(activity!!, Pet_SetActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.btn_order_quary).setOnClickListener {
            NavigationHelper.startActivity(activity!!, Pet_MyOrderActivity::class.java)
        }
    }


    /**
     * Inserts go to index 0, so the seed entry built with true keeps the last slot.
     */
    val petInfoAdapter = Pet_MyPetInfoAdapter(mutableListOf(Pet_MyPetInfoData(true)))

    companion object {
        @JvmStatic
        fun newInstance() = Pet_MineFragment()
    }


    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onBindVariableId(): Int {
        return 0
    }


    /**
     * Handles only code 13000, on the main thread. Unlike the home screen, it inserts without
     * moving any pager, because this list has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Pet_MyPetInfoData>) {
        // a pet was added (position -1) or edited
        if (event.code == 13000) {
            if (event.data.position == -1) {
                petInfoAdapter.addData(0, event.data)
            } else {
                petInfoAdapter.setData(event.data.position, event.data)
            }
        }
    }

}
