/*
 * BaseActivity.onCreate calls setContentView with getLayoutId(), so a subclass returning true from
 * hasTitleBar gets its page wrapped with no other change.
 */
package com.zaltavia.frame.common.mvvm

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltavia.frame.R

/** A web page screen; with hasTitleBar() its layout sits under a bar with back and the "title" extra. */
abstract class BaseWebActivity : BaseActivity() {

    open fun hasTitleBar(): Boolean = false

    open fun onLoadFinished() {}

    override fun setContentView(layoutResID: Int) {
        if (!hasTitleBar()) return super.setContentView(layoutResID)
        // Inflated without a parent, then the page layout is attached as its next child, below the
        // bar.
        val root = layoutInflater.inflate(R.layout.frame_activity_title, null) as LinearLayout
        layoutInflater.inflate(layoutResID, root, true)
        super.setContentView(root)
        // With no "title" extra, getStringExtra returns null and the bar shows no text.
        root.findViewById<TextView>(R.id.frame_title).text = intent.getStringExtra("title")
        root.findViewById<View>(R.id.frame_back).setOnClickListener { onBackPressed() }
    }
}
