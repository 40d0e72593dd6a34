/*
 * Horizontal paging list: a horizontal LinearLayoutManager and a PagerSnapHelper make each fling
 * settle on one card. When scrolling comes to rest, or when a position is set directly, the
 * listener gets the page index.
 */
package com.zaltavia.module_pet.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A horizontal list that moves a page (one card) at a time and tells which page shows. */
class VpRecyView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    interface onPagerChageListener {
        fun onPagerChage(position: Int)
    }

    private val layout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private var listener: onPagerChageListener? = null

    init {
        layoutManager = layout
        // The snap helper settles every fling on a single card, so after scrolling one card is
        // left centred.
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun setOnPagerChageListener(listener: onPagerChageListener) {
        this.listener = listener
    }

    fun setOnPagerPosition(position: Int) {
        scrollToPosition(position)
        // scrollToPosition jumps without a settling scroll, so the listener is told directly
        // instead of through onScrollStateChanged.
        listener?.onPagerChage(position)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Reported only once scrolling is idle; the position is NO_POSITION (-1) if no card is
        // wholly on screen.
        if (state == SCROLL_STATE_IDLE) listener?.onPagerChage(layout.findFirstCompletelyVisibleItemPosition())
    }
}
