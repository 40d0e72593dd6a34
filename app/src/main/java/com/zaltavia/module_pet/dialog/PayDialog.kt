/*
 * Shows a dialog anchored to the bottom of the screen for one goods item. Tapping the pay button
 * opens the order confirmation screen and passes that item along. The dismiss button only closes
 * the dialog.
 */
package com.zaltavia.module_pet.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.Pet_ConfirmOrderActivity
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.DragLayout

object PayDialog {
    fun show(context: Context, item: Pet_GoodsDetailsData) {
        // The background is dimmed, lightly blurred and tinted. The user can close the dialog by
        // dragging it downward or by tapping outside it.
        AnyLayer.dialog(context)
                .contentView(R.layout.pet_dialog_pay)
                .backgroundDimDefault()
                .dragDismiss(DragLayout.DragStyle.Bottom)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .backgroundBlurPercent(0.05f)
                .backgroundColorInt(Color.parseColor("#33000000"))
                .onClickToDismiss({ layer, v ->
                    when (v.id) {
                        // Both registered ids close the dialog on click, but only the pay button
                        // also navigates.
                        R.id.btn_pay->{
                            NavigationHelper.startActivity(context, Pet_ConfirmOrderActivity::class.java, item)
                        }
                    }
                }, R.id.btn_dismiss, R.id.btn_pay)
                .bindData { layer -> (context as AppCompatActivity).window.setBackgroundDrawableResource(R.color.white) }
                .show()
    }
}
