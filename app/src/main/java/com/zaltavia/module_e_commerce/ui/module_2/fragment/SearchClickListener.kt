/*
 * Singleton click listener that opens the search screen with a preset keyword, shared by every
 * view that sets it.
 */
package com.zaltavia.module_e_commerce.ui.module_2.fragment

import android.view.View
import com.zaltavia.frame.common.navigation.NavigationHelper

object SearchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationHelper.navigate(
            "/moduleCoreE_Commerce/E_CommerceSearchActivity",
            "运动鞋"
        )
    }
}
