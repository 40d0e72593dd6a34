/*
 * Builds signed request maps for the e-commerce endpoints and returns each call as an Observable.
 * Every method follows one sequence: fill a fresh map with credentials, an API version, the
 * current time, a random nonce and its own arguments; compute a signature over the map; store it
 * under signRan; then pass the map to an ECommerceApi proxy from the shared OtherRetrofitManager.
 * No state is kept between calls.
 */
package com.zaltavia.module_e_commerce.mvvm.viewmodel2

import android.app.Application

import com.zaltavia.frame.api.OtherRetrofitManager
import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.model.BaseModel
import com.zaltavia.module_e_commerce.api.ECommerceApi
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.data.E_C_SearchData
import com.zaltavia.module_e_commerce.data.E_M_GoodsDetailsData
import com.zaltavia.module_e_commerce.utils.SignUtils

import io.reactivex.Observable

/**
 * Passes the nullable Application straight to BaseModel and declares no fields of its own.
 */
class E_C_ViewModel(application: Application?) : BaseModel(application) {

    /**
     *  获取商品首页列表
     */
    fun fetchHomePage(page: String): Observable<E_C_RespDTO<E_C_HomeData>> {
        // A new local map for each call, so concurrent requests never share or overwrite each
        // other's timer, nonce or signature.
        val params = mutableMapOf<String, String>()
        params["appSecret"] = "YOUR_APP_SECRET"
        params["appKey"] = "YOUR_APP_KEY"
        params["version"] = "v1.2.4"
        params["pageId"] = page
        params["pageSize"] = "10"
        // Epoch milliseconds, taken when the map is built and turned into a decimal string, so the
        // timestamp is part of the signed content.
        params["timer"] = System.currentTimeMillis().toString()
        // The range includes both ends, so the nonce runs from 100000 to 999999 and always has
        // exactly six digits, for example 482913.
        params["nonce"] = (100000..999999).random().toString()
        // The signature covers every entry present at this point, here including pageId and
        // pageSize; any key added after this call is not part of it.
        val sign = SignUtils.getSign(params, "YOUR_APP_SECRET")
        // signRan is put after signing, so the signature string is never part of its own input.
        params["signRan"] = sign
        // A new API proxy is created on each call; the schedulers transformer is composed before
        // the exception transformer, which then wraps the scheduled stream.
        return OtherRetrofitManager.getInstance().mRetrofit.create(ECommerceApi::class.java)
            .listGoodsByParams(params).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     *  获取相似商品列表（id 与 size 在签名之后加入，不参与签名）
     */
    fun fetchGoodsList(id: String): Observable<E_C_RespDTO<List<E_C_HomeData.Item>>> {
        val params = mutableMapOf<String, String>()
        params["appSecret"] = "YOUR_APP_SECRET"
        params["appKey"] = "YOUR_APP_KEY"
        params["version"] = "v1.2.4"
        params["timer"] = System.currentTimeMillis().toString()
        params["nonce"] = (100000..999999).random().toString()
        val sign = SignUtils.getSign(params, "YOUR_APP_SECRET")
        params["signRan"] = sign
        params["id"] = id
        params["size"] = "50"
        return OtherRetrofitManager.getInstance().mRetrofit.create(ECommerceApi::class.java)
            .listSimilarGoodsByParams(params).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     *  获取商品详情
     */
    fun fetchGoodsDetails(id: String): Observable<E_C_RespDTO<E_M_GoodsDetailsData>> {
        val params = mutableMapOf<String, String>()
        params["appSecret"] = "YOUR_APP_SECRET"
        params["appKey"] = "YOUR_APP_KEY"
        params["version"] = "v1.2.4"
        params["timer"] = System.currentTimeMillis().toString()
        params["nonce"] = (100000..999999).random().toString()
        // Unlike fetchGoodsList, this method puts the id in before signing, so the id is covered
        // by the signature.
        params["id"] = id
        val sign = SignUtils.getSign(params, "YOUR_APP_SECRET")
        params["signRan"] = sign
        return OtherRetrofitManager.getInstance().mRetrofit.create(ECommerceApi::class.java)
            .getGoodsDetails(params).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * 获取热搜词
     */
    fun fetchHotWords(type: String): Observable<E_C_RespDTO<E_C_SearchData>> {
        val params = mutableMapOf<String, String>()
        params["appSecret"] = "YOUR_APP_SECRET"
        params["appKey"] = "YOUR_APP_KEY"
        params["version"] = "v1.2.4"
        params["timer"] = System.currentTimeMillis().toString()
        params["nonce"] = (100000..999999).random().toString()
        // The caller's type string goes into the signed content unchanged; its value is not
        // checked.
        params["type"] = type
        val sign = SignUtils.getSign(params, "YOUR_APP_SECRET")
        params["signRan"] = sign
        return OtherRetrofitManager.getInstance().mRetrofit.create(ECommerceApi::class.java)
            .getTop100Categories(params).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * 搜索接口
     */
    fun searchGoods(keyWords: String): Observable<E_C_RespDTO<E_C_HomeData>> {
        val params = mutableMapOf<String, String>()
        params["appSecret"] = "YOUR_APP_SECRET"
        params["appKey"] = "YOUR_APP_KEY"
        // This endpoint gets a different version string from the other methods, and the search
        // always asks for page 1 with 20 items.
        params["version"] = "v2.1.2"
        params["timer"] = System.currentTimeMillis().toString()
        params["nonce"] = (100000..999999).random().toString()
        params["keyWords"] = keyWords
        params["pageSize"] = "20"
        params["pageId"] = "1"
        val sign = SignUtils.getSign(params, "YOUR_APP_SECRET")
        params["signRan"] = sign
        return OtherRetrofitManager.getInstance().mRetrofit.create(ECommerceApi::class.java)
            .searchGoods(params).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Requests the category list; only the common fields are signed, since this call takes no
     * arguments of its own.
     */
    fun fetchClassifies(): Observable<E_C_RespDTO<List<E_C_ClassfyData>>> {
        val params = mutableMapOf<String, String>()
        params["appSecret"] = "YOUR_APP_SECRET"
        params["appKey"] = "YOUR_APP_KEY"
        params["version"] = "v1.1.0"
        params["timer"] = System.currentTimeMillis().toString()
        params["nonce"] = (100000..999999).random().toString()
        val sign = SignUtils.getSign(params, "YOUR_APP_SECRET")
        params["signRan"] = sign
        return OtherRetrofitManager.getInstance().mRetrofit.create(ECommerceApi::class.java)
            .getSuperCategories(params).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Always asks for page 1 with 20 entries, since neither value is a parameter; each entry maps
     * to E_C_EventPrefectureData.
     */
    fun fetchEventPrefectures(): Observable<E_C_RespDTO<List<E_C_EventPrefectureData>>> {
        val params = mutableMapOf<String, String>()
        params["appSecret"] = "YOUR_APP_SECRET"
        params["appKey"] = "YOUR_APP_KEY"
        params["version"] = "v1.1.0"
        params["timer"] = System.currentTimeMillis().toString()
        params["nonce"] = (100000..999999).random().toString()
        params["pageId"] = "1"
        params["pageSize"] = "20"
        val sign = SignUtils.getSign(params, "YOUR_APP_SECRET")
        params["signRan"] = sign
        return OtherRetrofitManager.getInstance().mRetrofit.create(ECommerceApi::class.java)
            .getTbTopicList(params).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }
}
