/*
 * Uses the pet part of the app as a user would. Each test opens a tab through petTab or starts an
 * activity through UiTest.start, then waits until server answers reach an adapter. It then reads
 * texts, clicks, and follows each activity the app asks to start with UiTest.next. The expected
 * titles, counts and ids are what the local server returns for these requests. The last test calls
 * HomeViewModel directly to check that an empty wallpaper page is never published.
 */
package com.zaltavia.app

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.zaltavia.app.UiTest.clickRow
import com.zaltavia.app.UiTest.next
import com.zaltavia.app.UiTest.tap
import com.zaltavia.app.UiTest.texts
import com.zaltavia.app.UiTest.waitFor
import com.zaltavia.frame.common.navigation.NavigationHelper
import com.zaltavia.module_pet.*
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.api.PetUrls
import com.zaltavia.module_pet.fragment.*
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PetJobsTest {
    private fun petTab(title: String): MainActivity = UiTest.launch("Pet").also { tap(it.findViewById(R.id.app_tabs), title) }

    /**
     * single() throws unless exactly one fragment of T is in the top-level manager; nested
     * fragments need UiTest.fragments.
     */
    private inline fun <reified T> MainActivity.fragment(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun homeShowsTheFeedAndHeaderAndOpensScreens() {
        val activity = petTab("首页")
        val home = activity.fragment<Pet_HomeFragment>()
        assertTrue(waitFor { home.homeAdapter.data.size == 12 })
        assertTrue(texts(activity).containsAll(listOf("+ 添加宠物", "猫咪图鉴", "猫咪晒太阳")))
        // Each click must start exactly the listed activity; next() takes that intent off the
        // queue, so the following check sees only its own click.
        for ((id, cls) in listOf(R.id.btn_dog to Pet_IllustratedHandbookActivity::class.java, R.id.btn_ketang to PetClassroomActivity::class.java,
                R.id.btn_shangcheng to Pet_StoreActivity::class.java, R.id.header_btn_add to Pet_AddPet::class.java)) {
            activity.findViewById<android.view.View>(id).performClick()
            assertEquals(cls, next().javaClass)
        }
        // The row hands a Pet_HomeNewData to the next screen as a Serializable under KEY_DATA;
        // position 2 must carry the blog whose _id is b2.
        clickRow(activity.findViewById(R.id.mRecycleView), 2)
        assertEquals("b2", (next().intent.getSerializableExtra(NavigationHelper.KEY_DATA) as com.zaltavia.module_pet.data.Pet_HomeNewData)._id)
    }

    @Test
    fun blogDetailsShowTheTappedBlog() {
        val activity = petTab("首页")
        assertTrue(waitFor { activity.fragment<Pet_HomeFragment>().homeAdapter.data.isNotEmpty() })
        clickRow(activity.findViewById(R.id.mRecycleView), 1)
        val details = next()
        // The details screen must show exactly two texts, one being the blog title, so an extra or
        // missing text also fails.
        assertTrue(waitFor { texts(details).containsAll(listOf("猫咪晒太阳")) && texts(details).size == 2 })
        // The web view must load the embed URL followed by the tapped blog's _id.
        assertEquals(PetUrls.EMBED_BLOG_URL + "b1", shadowOf(details.findViewById<android.webkit.WebView>(R.id.details_web)).lastLoadedUrl)
    }

    /**
     * Fills the name and first tag, taps save and requires the screen to be finishing; a save that
     * left it open fails here.
     */
    private fun savePet(activity: android.app.Activity, name: String) {
        activity.findViewById<EditText>(R.id.add_name).setText(name)
        activity.findViewById<EditText>(R.id.add_tag_1).setText("橘猫")
        tap(activity.window.decorView, "保存")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSavedPetComesFirstInHomeAndMineAndAnEditReplacesItsCard() {
        val activity = petTab("首页")
        activity.findViewById<android.view.View>(R.id.header_btn_add).performClick()
        savePet(next(), "咪咪")
        val home = activity.fragment<Pet_HomeFragment>().petInfoAdapter
        // The mine tab was never opened, so single() succeeds only if the launcher adds every
        // tab's fragment at start.
        val mine = activity.fragment<Pet_MineFragment>().petInfoAdapter
        // Both lists must show the saved pet first, then one entry whose name is empty.
        for (list in listOf(home, mine)) assertEquals(listOf("咪咪", ""), list.data.map { it.name })
        tap(activity.findViewById(R.id.app_tabs), "我的")
        clickRow(activity.findViewById(R.id.m_pet_rv), 0)
        val edit = next()
        assertEquals("咪咪", edit.findViewById<EditText>(R.id.add_name).text.toString())
        savePet(edit, "大咪")
        // Still two entries: the edit replaces the card instead of adding a second one.
        for (list in listOf(home, mine)) assertEquals(listOf("大咪", ""), list.data.map { it.name })
    }

    @Test
    fun handbookShowsCatsForZeroAndDogsForOne() {
        // The Int extra under KEY_DATA picks the list: 0 gives these three cats, 1 these three
        // dogs, in this order.
        for ((kind, titles) in listOf(0 to listOf("英短", "布偶", "橘猫"), 1 to listOf("柯基", "金毛", "柴犬"))) {
            val activity = UiTest.start(Pet_IllustratedHandbookActivity::class.java, Intent().putExtra(NavigationHelper.KEY_DATA, kind))
            assertTrue(waitFor { activity.adapter.data.map { it.title } == titles })
        }
        // Without the extra the handbook must fall back to the cat list, and the first icon URL
        // must reach the adapter as served.
        val cat = UiTest.start(Pet_IllustratedHandbookActivity::class.java).adapter
        assertTrue(waitFor { cat.data.isNotEmpty() })
        assertEquals("http://picture.dunphone.com/icons/yd.png", cat.data[0].icon)
    }

    @Test
    fun classroomListsKnowledgeAndQuestionsByTypeAndPagesToTheTotal() {
        val activity = UiTest.start(PetClassroomActivity::class.java)
        // The three knowledge tabs depend on a server answer, so their count is waited for, not
        // read once.
        assertTrue(waitFor { activity.findViewById<SlidingTabLayout>(R.id.tabs_k)?.tabCount == 3 })
        val tabs = activity.findViewById<SlidingTabLayout>(R.id.tabs_k)
        assertEquals(listOf("猫咪喂养", "狗狗训练", "日常护理"), (0 until 3).map { tabs.getTitleView(it).text.toString() })
        val list = UiTest.fragments(activity).filterIsInstance<PetClassroomKnowledgeListFragment>().first()
        assertTrue(waitFor { list.adapter.data.size == 10 })
        assertEquals("幼猫少食多餐", list.adapter.data[0].title)
        // Loads page 2: of 12 items of this type the first page holds 10 and page 2 the last 2,
        // after which the footer must report no more data.
        list.getRefreshLayout().autoLoadMore()
        assertTrue(waitFor { list.adapter.data.size == 12 && UiTest.noMoreData(list.requireView()) })
        clickRow(list.requireView().findViewById(R.id.mRecycleView), 0)
        assertTrue(next().intent.getStringExtra("url")!!.endsWith("id=p1"))

        tap(activity.window.decorView, "常见问题")
        assertTrue(waitFor { activity.findViewById<SlidingTabLayout>(R.id.tabs_q)?.tabCount == 2 })
        val faqs = UiTest.fragments(activity).filterIsInstance<PetClassroomQuestionListFragment>().first()
        assertTrue(waitFor { faqs.adapter.data.firstOrNull()?.title == "猫咪呕吐怎么办" })
    }

    @Test
    fun storeShowsGoodsDetailsPayDialogAndConfirmPage() {
        val activity = UiTest.start(Pet_StoreActivity::class.java)
        UiTest.idle()
        // Read after one idle with no waitFor, so the six store tabs must not depend on a server
        // answer.
        assertEquals(6, activity.findViewById<SlidingTabLayout>(R.id.tabs).tabCount)
        val page = UiTest.fragments(activity).filterIsInstance<Pet_StoreListFragment>().first()
        assertTrue(waitFor { page.adapter.data.size == 5 })
        clickRow(page.requireView().findViewById(R.id.mRecycleView), 0)
        val details = next()
        assertTrue(waitFor { "宠物猫粮成猫全价2kg" in texts(details) })
        tap(details.window.decorView, "立即购买")
        // The first tap must show a dialog whose tapped entry opens a confirmation page repeating
        // the goods name and price.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "支付")
        assertTrue(texts(next()).containsAll(listOf("宠物猫粮成猫全价2kg", "¥39.9")))
    }

    @Test
    fun mineOpensSettingsAndOrders() {
        val activity = petTab("我的")
        // Both taps go to the same mine screen; each next() consumes one started intent, so each
        // check sees only its own tap.
        tap(activity.window.decorView, "设置")
        assertEquals(Pet_SetActivity::class.java, next().javaClass)
        tap(activity.window.decorView, "我的订单")
        assertEquals(Pet_MyOrderActivity::class.java, next().javaClass)
    }

    @Test
    fun wallpapersComePageByPage() {
        val activity = petTab("壁纸")
        val wallpapers = activity.fragment<Pet_WallpaperFragment>()
        // The first page holds 20; loading more adds the last 4 of 24, and the footer then reports
        // no more data.
        assertTrue(waitFor { wallpapers.adapter.data.size == 20 })
        wallpapers.getRefreshLayout().autoLoadMore()
        assertTrue(waitFor { wallpapers.adapter.data.size == 24 && UiTest.noMoreData(wallpapers.requireView()) })
    }

    @Test
    fun anEmptyWallpaperPageIsNotPublished() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = HomeModelFactory.getInstance(app)!!.create(HomeViewModel::class.java)
        val seen = mutableListOf<Int>()
        // Records the size of every published list, so an empty publish would show up as 0.
        viewModel.wallpaperData.observeForever { seen += it.size }
        viewModel.type = 3
        // Page 3 lies past the 24 wallpapers at 20 a page and must come back empty, while page 2
        // holds the last 4.
        viewModel.page = 3
        viewModel.requestData()
        viewModel.page = 2
        viewModel.requestData()
        assertTrue(waitFor { seen.isNotEmpty() })
        // Both requests are in flight together; this gives the empty page's answer, which may land
        // after the first publish, time to be delivered before checking that only 4 was seen.
        Thread.sleep(200)
        UiTest.idle()
        assertEquals(listOf(4), seen)
    }
}
