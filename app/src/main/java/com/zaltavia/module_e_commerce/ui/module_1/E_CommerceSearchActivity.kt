/*
 * A SearchViewModel scoped to this activity holds the state. initView registers the observers,
 * loads hot words and runs the first search, and each later search goes through search(), which
 * restarts at page 1. Results and recommended goods share one observer, so whichever arrives last
 * fills the list.
 */
package com.zaltavia.module_e_commerce.ui.module_1

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.adapter.E_C_1_SearchAdapter
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.SearchViewModel

/** Search for the keyword it is given: hot words (a tap searches one), the results, or the recommended goods when the search fails. */
@Route(path = "/moduleCoreE_Commerce/E_CommerceSearchActivity", name = "电商搜索")
class E_CommerceSearchActivity : BaseActivity() {
    val adapter = E_C_1_SearchAdapter(arrayListOf())
    lateinit var viewModel: SearchViewModel

    override fun getLayoutId(): Int = R.layout.e_commerce_activity_search

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_search).adapter = adapter
        // !! throws if HomeModelFactory.getInstance returns null.
        viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(application)!!).get(SearchViewModel::class.java)
        val showList = Observer<E_C_HomeData> { adapter.setList(it.list) }
        viewModel.searchResult.observe(this, showList)
        viewModel.recommendData.observe(this, showList)
        viewModel.hotWords.observe(this, Observer { words ->
            val container = findViewById<LinearLayout>(R.id.hot_words)
            container.removeAllViews()
            // Rebuilt from scratch on every update; null words are skipped, and the padding is in
            // pixels.
            words.filterNotNull().forEach { word ->
                container.addView(TextView(this).apply {
                    text = word
                    setPadding(24, 12, 24, 12)
                    setOnClickListener { search(word) }
                })
            }
        })
        // The details screen reads the id with getStringExtra, so it arrives only if id is a
        // String; NavigationHelper would put an Int with withInt.
        adapter.setOnItemClickListener { _, _, position ->
            NavigationHelper.navigate("/moduleCoreE_Commerce/E_Commerce_1_DetailsActivity", adapter.data[position].id)
        }
        viewModel.loadHotWords()
        // With no keyword extra, the first search runs with an empty keyword.
        search(intent.getStringExtra(NavigationHelper.KEY_DATA) ?: "")
    }

    private fun search(keyword: String) {
        findViewById<TextView>(R.id.search_keyword).text = keyword
        // Assigned before refreshData, which sets page 1 and calls requestData.
        viewModel.keyword = keyword
        viewModel.refreshData()
    }
}
