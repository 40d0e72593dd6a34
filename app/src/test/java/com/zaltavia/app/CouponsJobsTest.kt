/*
 * Robolectric UI tests for the coupon screens reached through the Coupons1 and Coupons2 entry
 * aliases. Each test launches a screen, waits with waitFor for its asynchronous data, checks the
 * texts shown, and asserts which activity was started next and with which extra. The helpers tab,
 * details and webPage bundle these launch and check steps. The ids, titles and counts expected are
 * those of the test data the screens load.
 */
package com.zaltavia.app

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.app.UiTest.clickRow
import com.zaltavia.app.UiTest.next
import com.zaltavia.app.UiTest.tap
import com.zaltavia.app.UiTest.texts
import com.zaltavia.app.UiTest.waitFor
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_e_commerce.R
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.ui.module_1.*
import com.zaltavia.module_e_commerce.ui.module_1.fragment.*
import com.zaltavia.module_e_commerce.ui.module_2.E_Commerce_1_DetailsActivity
import com.zaltavia.module_e_commerce.ui.module_2.E_Commerce_1_MineActivity
import com.zaltavia.module_e_commerce.ui.module_2.fragment.*
import com.zaltavia.module_e_commerce.utils.SignUtils
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponsJobsTest {
    /**
     * Launches the activity behind the alias, taps the tab with the given title in app_tabs, and
     * returns the launched activity.
     */
    private fun tab(alias: String, title: String) = UiTest.launch(alias).also { tap(it.findViewById(R.id.app_tabs), title) }

    /**
     * Takes the next started activity and fails unless it is the details screen with the expected
     * goods id under KEY_DATA.
     */
    private fun details(id: String) = next().also { assertTrue(it is E_Commerce_1_DetailsActivity && it.intent.getStringExtra(NavigationHelper.KEY_DATA) == id) }

    /**
     * Same check for the web screen, matched on its "url" extra.
     */
    private fun webPage(url: String) = next().also { assertTrue(it is E_CommerceWebActivity && it.intent.getStringExtra("url") == url) }

    @Test
    fun coupons1HomePagesGoodsRowsAndOpensDetails() {
        val activity = tab("Coupons1", "首页")
        val home = UiTest.fragments(activity).filterIsInstance<E_C_HomeFragment>().single()
        // The first page must hold ten rows before any row is read.
        assertTrue(waitFor { home.adapter.data.size == 10 })
        val list = activity.findViewById<RecyclerView>(R.id.rv_home)
        val row = UiTest.row(list, 0)
        assertEquals(listOf("天猫 宠物猫粮成猫全价2kg", "39.9", "59.9", "20元券", "赚4.9875元", "已售3200"), texts(row))
        // The old price must be drawn struck through.
        assertTrue(row.findViewById<TextView>(R.id.item_old_price).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertTrue(texts(UiTest.row(list, 2))[0].startsWith("淘宝 "))
        // Loading more must append two rows and then show the no-more-data footer; a refresh must
        // go back to the first ten rows.
        home.getRefreshLayout().autoLoadMore()
        assertTrue(waitFor { home.adapter.data.size == 12 && UiTest.noMoreData(home.requireView()) })
        home.getRefreshLayout().autoRefresh()
        assertTrue(waitFor { home.adapter.data.size == 10 })
        // Row 1 is the second row, whose goods id is 102.
        clickRow(list, 1)
        details("102")
    }

    @Test
    fun classifyShowsCategoriesAndSubcategoriesThatOpenSearch() {
        val activity = tab("Coupons1", "分类")
        val titles = activity.findViewById<RecyclerView>(R.id.mTitleRecylerView)
        // Three categories must show, with the first one's subcategories (猫粮 among them) already
        // visible.
        assertTrue(waitFor { titles.childCount == 3 && "猫粮" in texts(activity) })
        assertTrue(titles.getChildAt(0).isSelected)
        // Selecting another category moves the selection and swaps the subcategory list.
        tap(titles, "母婴")
        assertTrue(titles.getChildAt(1).isSelected && !titles.getChildAt(0).isSelected)
        assertTrue("纸尿裤" in texts(activity) && "猫粮" !in texts(activity))
        // A subcategory opens search, which must return only goods 106.
        tap(activity.window.decorView, "纸尿裤")
        val search = next() as E_CommerceSearchActivity
        assertTrue(waitFor { search.adapter.data.map { it.id } == listOf("106") })
        val classify = UiTest.fragments(activity).filterIsInstance<E_C_ClassfyFragment>().single()
        val categories = classify.titleAdapter.data.toList()
        // The list is emptied and then replaced with copies whose single subcategory is 新 plus the
        // category name; tapping the third category must show its new subcategory, so the screen
        // follows later updates and not only the first load.
        classify.mViewModel.classifyList.value = emptyList()
        classify.mViewModel.classifyList.value = categories.map { it.copy(subcategories = listOf(E_C_ClassfyData.Subcategory("", 0, "新${it.cname}"))) }
        UiTest.idle()
        tap(titles, categories[2].cname)
        assertTrue("新${categories[2].cname}" in texts(activity))
    }

    @Test
    fun eventTabsListTopicsThatOpenTheirLinks() {
        // A tab in each alias lists the same three topics.
        for ((alias, title) in listOf("Coupons1" to "活动专区", "Coupons2" to "榜单")) {
            val activity = tab(alias, title)
            assertTrue(waitFor { texts(activity).containsAll(listOf("萌宠节", "母婴狂欢", "运动季")) })
            tap(activity.window.decorView, "母婴狂欢")
            // Tapping a topic opens the web screen on that topic's link.
            webPage("http://127.0.0.1/t2")
        }
    }

    @Test
    fun mineTabsAndActivityOpenOrdersAndCollection() {
        val mine = UiTest.start(E_Commerce_1_MineActivity::class.java)
        // The mine tab of both aliases and the standalone mine screen must each open the order
        // screen and the collection screen.
        for (activity in listOf(tab("Coupons1", "我的"), tab("Coupons2", "我的"), mine)) {
            tap(activity.window.decorView, "我的订单")
            assertEquals(E_CommerceMyOrderActivity::class.java, next().javaClass)
            tap(activity.window.decorView, "我的收藏")
            assertEquals(E_CommerceMyCoolectActivity::class.java, next().javaClass)
        }
    }

    @Test
    fun webPageLoadsItsUrlAndRoutesAppSchemesAndGoBack() {
        val app = RuntimeEnvironment.getApplication()
        E_CommerceWebActivity.start(UiTest.launch("Coupons1"), "券", "http://127.0.0.1/t1")
        val page = webPage("http://127.0.0.1/t1")
        assertTrue("券" in texts(page))
        val web = page.findViewById<WebView>(R.id.webView)
        // The SDK view wraps a platform WebView as its first child, and that child's shadow
        // records the last loaded URL.
        val inner = web.getChildAt(0) as android.webkit.WebView
        assertEquals("http://127.0.0.1/t1", shadowOf(inner).lastLoadedUrl)
        val client = web.webViewClient
        // The first link is left to the web view (false); any other http link is loaded by the
        // client itself (true) and becomes the last loaded URL.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://x/s.click.taobao.com/1"))
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/t3"))
        assertEquals("http://127.0.0.1/t3", shadowOf(inner).lastLoadedUrl)
        // A non-http app scheme is handed to the system as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "taobao://item/1"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        // From here startActivity throws when no activity resolves the intent, so the next scheme
        // takes the failure path and the not-installed toast is shown.
        shadowOf(app).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://pay"))
        assertEquals("没有安装该app!", ShadowToast.getTextOfLatestToast())
        // The go:back scheme finishes the page.
        assertTrue(client.shouldOverrideUrlLoading(web, "go:back"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun searchShowsHotWordsResultsAndTheRecommendedListWhenItFails() {
        val activity = tab("Coupons2", "购物")
        // btn_5 on the shopping tab opens search, where the hot words and three results must both
        // show.
        activity.findViewById<TextView>(R.id.btn_5).performClick()
        val search = next() as E_CommerceSearchActivity
        assertTrue(waitFor { search.adapter.data.map { it.id } == listOf("110", "111", "112") && "猫粮" in texts(search) })
        // Tapping the hot word 母婴 runs a search that gives four results.
        tap(search.window.decorView, "母婴")
        assertTrue(waitFor { search.adapter.data.size == 4 })
        clickRow(search.findViewById(R.id.rv_search), 0)
        details("106")
        // Started without a keyword, search takes the failure path and must fall back to the ten
        // recommended rows.
        val failed = UiTest.start(E_CommerceSearchActivity::class.java)
        assertTrue(waitFor { failed.adapter.data.size == 10 })
    }

    @Test
    fun detailsShowTheGoodsAndSimilarGoodsAndBuyOpensTheCoupon() {
        val activity = UiTest.start(E_Commerce_1_DetailsActivity::class.java, Intent().putExtra(NavigationHelper.KEY_DATA, "110"))
        // The similar list must hold the other goods and not goods 110 itself.
        assertTrue(waitFor { "男款运动鞋轻便跑步鞋" in texts(activity) && activity.similarAdapter.data.map { it.id } == listOf("111", "112") })
        tap(activity.window.decorView, "领券购买")
        // Buying opens the web screen on the coupon link of goods 110.
        webPage("http://127.0.0.1/q110")
    }

    @Test
    fun coupons2HomeGridHeaderButtonsAndRows() {
        val activity = tab("Coupons2", "购物")
        val home = UiTest.fragments(activity).filterIsInstance<E_C_1_HomeRecommendFragment>().single()
        assertTrue(waitFor { home.adapter.data.size == 10 })
        activity.findViewById<TextView>(R.id.btn_1).performClick()
        // btn_1 opens a web page, and its "title" extra must be 9.9包邮.
        assertEquals("9.9包邮", webPage("http://jingpage.com/#/specialEdition?app_key=YOUR_APP_KEY").intent.getStringExtra("title"))
        activity.findViewById<TextView>(R.id.btn_5).performClick()
        // Here btn_5 passes the keyword 运动鞋 under KEY_DATA.
        assertEquals("运动鞋", next().intent.getStringExtra(NavigationHelper.KEY_DATA))
        clickRow(activity.findViewById(R.id.mRecyclerView), 1)
        details("101")
    }

    @Test
    fun infantTabSearchesMotherAndBaby() {
        val activity = tab("Coupons2", "母婴")
        val infant = UiTest.fragments(activity).filterIsInstance<E_C_1_InfantFragment>().single()
        // The infant tab must list goods 106 to 109, the same results as the 母婴 search.
        assertTrue(waitFor { infant.getQuickAdapter().data.map { (it as E_C_HomeData.Item).id } == listOf("106", "107", "108", "109") })
    }

    @Test
    fun coupons2TabsStopLoadingMoreByTheirTotals() {
        val activity = tab("Coupons2", "母婴")
        val infant = UiTest.fragments(activity).filterIsInstance<E_C_1_InfantFragment>().single()
        val recommend = UiTest.fragments(activity).filterIsInstance<E_C_1_HomeRecommendFragment>().single()
        assertTrue(waitFor { infant.getQuickAdapter().data.isNotEmpty() && recommend.adapter.data.isNotEmpty() })
        // A page with no items and only a total, used to drive the no-more-data footer directly.
        fun page(total: Long) = E_C_HomeData(false, emptyList(), "1", total)
        for ((total, more) in listOf(2L to true, 1L to false)) {
            infant.mViewModel.searchResult.value = page(total)
            // When more is expected the footer must stay away, so a 300 ms wait that times out
            // passes; otherwise the footer has up to ten seconds to appear. For the infant tab a
            // total of 2 still allows more and 1 stops it.
            assertEquals(!more, waitFor(if (more) 300 else 10_000) { UiTest.noMoreData(infant.requireView()) })
        }
        // Switching tabs puts the recommend list on screen before its footer is checked.
        tap(activity.findViewById(R.id.app_tabs), "购物")
        for ((total, more) in listOf(1L to true, 0L to false)) {
            // For the recommend tab a total of 1 still allows more and 0 stops it.
            recommend.mViewModel.homeData.value = page(total)
            assertEquals(!more, waitFor(if (more) 300 else 10_000) { UiTest.noMoreData(recommend.requireView()) })
        }
    }

    @Test
    fun signCoversEveryKeyInTheMapAtSigningTime() {
        val params = mapOf("appKey" to "k", "timer" to "1", "nonce" to "123456")
        val sign = SignUtils.getSign(params, "s")
        // Signing must not depend on map order: the same pairs in reverse key order give the same
        // sign.
        assertEquals(sign, SignUtils.getSign(params.toSortedMap(reverseOrder()), "s"))
        // Changing any value, or the secret, must change the sign.
        assertNotEquals(sign, SignUtils.getSign(params + ("nonce" to "123457"), "s"))
        assertNotEquals(sign, SignUtils.getSign(params, "t"))
    }
}
