/*
 * A container fragment whose child fragment manager holds E_C_1_HomeRecommendFragment in
 * frame_content.
 */
package com.zaltavia.module_e_commerce.ui.module_2.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zaltavia.module_e_commerce.R

/** Coupons-2 shopping tab: holds the recommended goods. */
class E_C_1_HomeFragment : Fragment(R.layout.e_commerce_activity_main) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child manager restores the child itself; adding it again would
        // stack a second copy. commit is asynchronous.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.frame_content, E_C_1_HomeRecommendFragment.newInstance()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = E_C_1_HomeFragment()
    }
}
