/*
 * Enters the app through each launcher alias and checks its tab bar. assertTabs compares the shown
 * tab titles, in order, with the expected list. It then taps each title and requires exactly one
 * non-hidden fragment of the expected class in app_content. The last test skips the aliases: it
 * builds the two e-commerce main activities directly and recreates each twice, counting visible
 * home fragments after every pass, so a restored home fragment next to a newly added one would
 * fail.
 */
package com.zaltavia.app

import androidx.fragment.app.Fragment
import com.zaltavia.module_e_commerce.ui.module_1.E_CommerceMainActivity
import com.zaltavia.module_e_commerce.ui.module_2.E_Commerce_1_MainActivity
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_ClassfyFragment
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_EventFectureFragment
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_HomeFragment
import com.zaltavia.module_e_commerce.ui.module_1.fragment.E_C_MineFragment
import com.zaltavia.module_e_commerce.ui.module_2.fragment.E_C_1_HomeFragment
import com.zaltavia.module_e_commerce.ui.module_2.fragment.E_C_1_InfantFragment
import com.zaltavia.module_pet.fragment.PetClassroomFragment
import com.zaltavia.module_pet.fragment.Pet_HomeFragment
import com.zaltavia.module_pet.fragment.Pet_MineFragment
import com.zaltavia.module_pet.fragment.Pet_StoreListFragment
import com.zaltavia.module_pet.fragment.Pet_WallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private fun assertTabs(alias: String, tabs: List<Pair<String, Class<out Fragment>>>) {
        val activity = UiTest.launch(alias)
        val bar = activity.findViewById<android.view.ViewGroup>(R.id.app_tabs)
        // texts reads only shown, non-empty TextViews, so a hidden or text-less tab makes this
        // list differ from the titles.
        assertEquals(tabs.map { it.first }, UiTest.texts(bar))
        for ((title, cls) in tabs) {
            UiTest.tap(bar, title)
            // Fragments of tabs opened earlier may still be in the manager, so only those in
            // app_content that are not hidden count as shown.
            val shown = activity.supportFragmentManager.fragments.filter { it.id == R.id.app_content && !it.isHidden }
            // The title is the failure message, naming the tab whose fragment was wrong.
            assertEquals(title, listOf(cls), shown.map { it.javaClass })
        }
    }

    @Test
    fun petAliasShowsItsFiveTabs() = assertTabs("Pet", listOf("首页" to Pet_HomeFragment::class.java,
        "商店" to Pet_StoreListFragment::class.java, "课堂" to PetClassroomFragment::class.java,
        "壁纸" to Pet_WallpaperFragment::class.java, "我的" to Pet_MineFragment::class.java))

    @Test
    fun coupons1AliasShowsItsFourTabs() = assertTabs("Coupons1", listOf("首页" to E_C_HomeFragment::class.java,
        "分类" to E_C_ClassfyFragment::class.java, "活动专区" to E_C_EventFectureFragment::class.java, "我的" to E_C_MineFragment::class.java))

    @Test
    fun coupons2AliasShowsItsFourTabs() = assertTabs("Coupons2", listOf("购物" to E_C_1_HomeFragment::class.java,
        "母婴" to E_C_1_InfantFragment::class.java, "榜单" to E_C_EventFectureFragment::class.java, "我的" to E_C_MineFragment::class.java))

    @Test
    fun couponsMainActivitiesShowOneHomeFragmentAlsoWhenRecreated() {
        for ((cls, home) in listOf(E_CommerceMainActivity::class.java to E_C_HomeFragment::class.java,
                E_Commerce_1_MainActivity::class.java to E_C_1_HomeFragment::class.java)) {
            val controller = Robolectric.buildActivity(cls).setup()
            // Pass 0 checks the first setup, and passes 1 and 2 each follow a recreate, as a
            // rotation would.
            for (rotation in 0..2) {
                if (rotation > 0) controller.recreate()
                // Lets pending fragment transactions run before counting.
                UiTest.idle()
                // isVisible also needs the fragment added and its view attached, so detached
                // leftovers are not counted.
                assertEquals(1, controller.get().supportFragmentManager.fragments.count { home.isInstance(it) && it.isVisible })
            }
        }
    }
}
