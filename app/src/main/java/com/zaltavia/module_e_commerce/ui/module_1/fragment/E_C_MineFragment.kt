/*
 * The Fragment constructor inflates the layout; onViewCreated sets two buttons to open screens by
 * ARouter path.
 */
package com.zaltavia.module_e_commerce.ui.module_1.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_e_commerce.R

/** Mine: my orders and my collection. */
class E_C_MineFragment : Fragment(R.layout.e_commerce_fragment_mine) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each path must match the target's @Route string exactly; ARouter resolves it only when
        // the button is tapped.
        view.findViewById<View>(R.id.btn_order).setOnClickListener {
            NavigationHelper.navigate("/moduleCoreE_Commerce/E_CommerceMyOrderActivity")
        }
        view.findViewById<View>(R.id.btn_collect).setOnClickListener {
            NavigationHelper.navigate("/moduleCoreE_Commerce/E_CommerceMyCoolectActivity")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = E_C_MineFragment()
    }
}
