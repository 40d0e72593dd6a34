/*
 * RecyclerView that always measures to the full height of its rows, whatever height the parent
 * offers.
 */
package com.zaltavia.module_pet.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that takes the height of all its rows, for use inside a scrolling page. */
class MaxRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // MeasureSpec keeps the mode in the top two bits, so the bound is shifted right by 2 to
        // fit in the size bits; AT_MOST with this very large bound lets the list take its whole
        // content height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
