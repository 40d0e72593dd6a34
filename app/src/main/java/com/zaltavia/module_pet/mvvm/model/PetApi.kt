package com.zaltavia.module_pet.mvvm.model

import android.app.Application
import com.zaltavia.frame.api.OtherRetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.model.BaseModel
import com.zaltavia.module_e_commerce.utils.SignUtils
import io.reactivex.Observable
import com.zaltavia.module_pet.api.PetApi as PetService

/** The pet screens' data: each call builds its request of the pet, blog, goods or wallpaper API. */
class PetApi(application: Application?) : BaseModel(application) {

    private val service: PetService = OtherRetrofitManager.getInstance().mRetrofit.create(PetService::class.java)

    private fun <T> Observable<T>.adapt(): Observable<T> =
        compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())

    fun getHomeNew() = service.getBlogList(SOURCE).adapt()

    fun getDetails(id: String) = service.getBlogDetail(SOURCE, id).adapt()

    /** Keep-pet articles of type keyword, page from 1. */
    fun getKeepPets(keyword: String, page: Int) = service.getKeepPets(SOURCE, keyword, page.toString()).adapt()

    /** FAQ articles of type keyword, page from 1. */
    fun getFaqs(keyword: String, page: Int) = service.getFaqs(SOURCE, keyword, page.toString()).adapt()

    fun getKeepPetsById(id: String) = service.getKeepPets(SOURCE, id, "1").adapt()

    fun getClassify() = service.getKeepPetTypes(SOURCE).adapt()

    fun getFaqClassify() = service.getFaqTypes(SOURCE).adapt()

    fun getCats() = service.getCatTags(SOURCE).adapt()

    fun getDogs() = service.getDogTags(SOURCE).adapt()

    /** Pet goods of the goods API. */
    fun getStoreData() = service.searchGoods(signed(mutableMapOf("version" to "v2.1.2", "keyWords" to STORE_KEYWORD, "pageId" to "1", "pageSize" to "20"))).adapt()

    fun getGoodsDetails(goodsId: String) = service.getGoodsDetails(signed(mutableMapOf("version" to "v1.2.4", "goodsId" to goodsId))).adapt()

    /** Wallpapers of page (from 1), WALLPAPER_COUNT a page. */
    fun getWallpaperList(page: Int) =
        service.getWallpapers("WallPaper", "getAppsByCategory", "6", ((page - 1) * WALLPAPER_COUNT).toString(), WALLPAPER_COUNT.toString(), "360chrome").adapt()

    /** The goods API's keys and signRan over every param, as E_C_ViewModel signs them. */
    private fun signed(params: MutableMap<String, String>): MutableMap<String, String> {
        params["appSecret"] = "YOUR_APP_SECRET"
        params["appKey"] = "YOUR_APP_KEY"
        params["timer"] = System.currentTimeMillis().toString()
        params["nonce"] = (100000..999999).random().toString()
        params["signRan"] = SignUtils.getSign(params, "YOUR_APP_SECRET")
        return params
    }

    companion object {
        const val SOURCE = "android"
        const val STORE_KEYWORD = "宠物"
        const val WALLPAPER_COUNT = 20
    }
}
