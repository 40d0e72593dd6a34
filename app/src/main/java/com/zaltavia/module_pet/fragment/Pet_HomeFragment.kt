/*
 * Builds the pet home screen: a list of home items from HomeViewModel, topped by an inflated
 * header that holds a pager of the user's pets and shortcut buttons, each opening a route through
 * NavigationHelper. The view model's homeNewData fills homeAdapter, and fetchHomeNew starts that
 * load during view setup. The pet pager's adapter is also kept current by EventBus messages, so
 * the registration in initView must stay paired with the unregister in onDestroyView.
 */
package com.zaltavia.module_pet.fragment

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.event.EventMessage
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.Pet_HomeAdapter
import com.zaltavia.module_pet.adapter.Pet_MyPetInfoAdapter
import com.zaltavia.module_pet.data.Pet_HomeNewData
import com.zaltavia.module_pet.data.Pet_MyPetInfoData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_pet.view.VpRecyView
import com.zaltavia.view.MyImageView
import kotlinx.android.synthetic.main.pet_fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Pet_HomeFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {


    override fun getLayoutId(): Int {
        return R.layout.pet_fragment_home
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun observeData() {
        mViewModel.homeNewData.observe(this, Observer { t -> homeAdapter.setList(t) })
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // The !! makes a null from getInstance fail right here with a NullPointerException rather
        // than somewhere later.
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun initView() {
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, since onEvent reaches into headerView.
        EventBus.getDefault().register(this)
        mRecycleView.adapter = homeAdapter
        // This is the first access to headerView, so its lazy inflate runs here, once the
        // synthetic mRecycleView is available.
        homeAdapter.addHeaderView(headerView)
        headerView.findViewById<VpRecyView>(R.id.vp_pet_info).adapter = petInfoAdapter
        headerView.findViewById<VpRecyView>(R.id.vp_pet_info).setOnPagerChageListener(object : VpRecyView.onPagerChageListener {
            override fun onPagerChage(position: Int) {
            }
        })
        // Fetching last means results arrive in an adapter that is already attached to the list.
        mViewModel.fetchHomeNew()

    }

    override fun initListener() {
        homeAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            NavigationHelper.navigate("/moduleCore_Pet/PetDetailsActivity", homeAdapter.data[i])
        }
        // Tapping an entry flagged is_add opens the add screen empty. Any other entry is sent with
        // its own index as position: tapping index 2 sends a copy with position 2, which onEvent
        // later uses to replace index 2.
        petInfoAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            if (petInfoAdapter.data[i].is_add) {
                NavigationHelper.navigate("/moduleCore_Pet/Pet_AddPet")
            } else {
                NavigationHelper.navigate("/moduleCore_Pet/Pet_AddPet", petInfoAdapter.data[i].copy(position = i))
            }
        }
        headerView.findViewById<MyImageView>(R.id.header_btn_add).setOnClickListener {
            NavigationHelper.navigate("/moduleCore_Pet/Pet_AddPet")
        }
        headerView.findViewById<MyImageView>(R.id.btn_cat).setOnClickListener {
            NavigationHelper.navigate("/moduleCore_Pet/Pet_IllustratedHandbookActivity", 0)
        }
        headerView.findViewById<MyImageView>(R.id.btn_dog).setOnClickListener {
            NavigationHelper.navigate("/moduleCore_Pet/Pet_IllustratedHandbookActivity", 1)
        }
        headerView.findViewById<MyImageView>(R.id.btn_ketang).setOnClickListener {
            NavigationHelper.navigate("/moduleCore_Pet/PetClassroomActivity")
        }
        headerView.findViewById<MyImageView>(R.id.btn_shangcheng).setOnClickListener {
            NavigationHelper.navigate("/moduleCore_Pet/Pet_StoreActivity")
        }
    }


    val homeAdapter = Pet_HomeAdapter(arrayListOf<Pet_HomeNewData>())

    /**
     * Starts with a single seed entry built with true. New pets are inserted at index 0, so this
     * seed entry stays in the last slot.
     */
    val petInfoAdapter = Pet_MyPetInfoAdapter(mutableListOf(Pet_MyPetInfoData(true)))

    /**
     * Inflated against mRecycleView only to get layout parameters and not attached (false),
     * because addHeaderView is what attaches it.
     */
    private val headerView: View by lazy {
        layoutInflater.inflate(R.layout.pet_header_home, mRecycleView as ViewGroup, false)
    }

    companion object {
        @JvmStatic
        fun newInstance() = Pet_HomeFragment()
    }


    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onBindVariableId(): Int {
        return 0
    }




    /**
     * Runs on the main thread because it changes adapter data. Only code 13000 is handled, and
     * other events of this type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Pet_MyPetInfoData>) {
        // a pet was added (position -1) or edited
        if (event.code == 13000) {
            if (event.data.position == -1) {
                petInfoAdapter.addData(0, event.data)
                // Moves the pager to the newly inserted first entry so the added pet is the one
                // shown.
                headerView.findViewById<VpRecyView>(R.id.vp_pet_info).setOnPagerPosition(0)
            } else {
                petInfoAdapter.setData(event.data.position, event.data)
            }
        }
    }

}
