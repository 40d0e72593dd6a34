/*
 * onCreate builds every tab in one fragment transaction, each fragment added hidden and paired
 * with a weighted TextView. select then shows one fragment and marks its TextView. The list
 * fragments, the tab paths and the children of tabs share one index, so tab i, fragments[i] and
 * tabs.getChildAt(i) always belong together.
 */
package com.zaltavia.app

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltavia.frame.common.provider.FragmentProvider

/**
 * The launcher. Its tabs are the FragmentProvider route paths of the string-array named by the "tabs" meta-data of
 * the activity or alias that started it, titled by the "titles" array; every tab's fragment is made at start.
 */
class MainActivity : AppCompatActivity() {
    private val fragments = mutableListOf<Fragment>()
    private lateinit var tabs: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_main)
        tabs = findViewById(R.id.app_tabs)
        // The meta-data values are resource ids of string arrays; paths and titles are paired by
        // index, so titles needs at least as many entries as paths.
        val meta = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).metaData
        val paths = resources.getStringArray(meta.getInt("tabs"))
        val titles = resources.getStringArray(meta.getInt("titles"))
        val transaction = supportFragmentManager.beginTransaction()
        for (i in paths.indices) {
            // The "tab$i" tag lets a recreated activity reuse the fragment the fragment manager
            // restored instead of adding a second copy; only a missing tab goes through ARouter
            // and is added to app_content.
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
                ?: (ARouter.getInstance().build(paths[i]).navigation() as FragmentProvider).getFragment()
                    .also { transaction.add(R.id.app_content, it, "tab$i") }
            fragments.add(fragment)
            // Every fragment starts hidden in the same transaction; select decides which one is
            // visible.
            transaction.hide(fragment)
            tabs.addView(TextView(this).apply {
                text = titles[i]
                gravity = Gravity.CENTER
                setTextColor(resources.getColorStateList(R.color.app_tab_text, theme))
                setOnClickListener { select(i) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // commitNow applies the adds synchronously, so the transaction in select already finds the
        // fragments attached.
        transaction.commitNow()
        // Tab 0 is shown on every creation, also after recreation.
        select(0)
    }

    /**
     * Example with three tabs: select(1) shows fragments[1], hides 0 and 2, and marks only the
     * second TextView selected, which switches its color through the app_tab_text state list.
     */
    private fun select(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment -> if (i == index) transaction.show(fragment) else transaction.hide(fragment) }
        transaction.commitNow()
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == index
    }
}
