/*
 * Shows one blog post. The post passed in the intent supplies the id, which is used twice: to ask
 * HomeViewModel for details, whose author nickname and summary fill two text views when
 * detailsData emits, and to build the embedded article address loaded into the WebView. The text
 * views stay empty until the details reply arrives, while the page starts loading at once.
 */
package com.zaltavia.module_pet

import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.api.PetUrls
import com.zaltavia.module_pet.data.Pet_HomeNewData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/** A blog: its details (author, text) and the article page. */
@Route(path = "/moduleCore_Pet/PetDetailsActivity", name = "博客详情")
class PetDetailsActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.pet_activity_details

    override fun initView() {
        // The cast throws if the extra is missing or of another type, so callers must pass a
        // Pet_HomeNewData under KEY_DATA.
        val blog = intent.getSerializableExtra(NavigationHelper.KEY_DATA) as Pet_HomeNewData
        val viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(application)!!).get(HomeViewModel::class.java)
        viewModel.detailsData.observe(this, Observer {
            findViewById<TextView>(R.id.details_author).text = it.user_info.nickname
            findViewById<TextView>(R.id.details_text).text = it.summary
        })
        viewModel.fetchDetails(blog._id)
        // The address is the embed prefix followed directly by the post id, for example the prefix
        // plus "abc" for the id "abc".
        findViewById<WebView>(R.id.details_web).loadUrl(PetUrls.EMBED_BLOG_URL + blog._id)
    }
}
