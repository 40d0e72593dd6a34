/*
 * Calls two view models directly, with no screen, and waits until both have published: the
 * e-commerce home model asks for goods page 2, and the pet home model fetches the newest blogs.
 */
package com.zaltavia.app

import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_e_commerce.mvvm.viewmodel2.E_C_ViewModel
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel as PetHomeViewModel

/** With the origin setting, the app's requests reach the stand-in server: a signed goods page and the blog list. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Test
    fun signedGoodsPageAndBlogListComeFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val goods = HomeViewModel(app, E_C_ViewModel(app))
        goods.page = 2
        goods.requestData()
        val pet = HomeModelFactory.getInstance(app)!!.create(PetHomeViewModel::class.java)
        pet.fetchHomeNew()
        // Both answers arrive off the main thread; waitFor idles the main looper until both values
        // are set, or gives false after ten seconds so the test fails instead of hanging.
        assertTrue(UiTest.waitFor { goods.homeData.value != null && pet.homeNewData.value != null })
        assertEquals(listOf("111", "112"), goods.homeData.value!!.list.map { it.id })
        // goodsPage on the server sets totalNum to the size of the whole goods list, so it is 12
        // while the page holds two.
        assertEquals(12L, goods.homeData.value!!.totalNum)
        assertEquals(12, pet.homeNewData.value!!.size)
    }
}
