/*
 * Each method is a GET whose whole query is the map, answering an E_C_RespDTO, so
 * exceptionTransformer can turn a non-zero code into an error.
 */
package com.zaltavia.module_e_commerce.api

import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.data.E_C_SearchData
import com.zaltavia.module_e_commerce.data.E_M_GoodsDetailsData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The goods API (relative to OtherRetrofitManager's base URL); every call takes the signed params. */
interface ECommerceApi {

    /**
     * Relative paths join OtherRetrofitManager.BASE_URL, or go to the ORIGIN_PROPERTY origin when
     * it is set.
     */
    @GET("api/goods/get-goods-list")
    fun listGoodsByParams(@QueryMap params: MutableMap<String, String>): Observable<E_C_RespDTO<E_C_HomeData>>

    /**
     * data is a bare list of goods rows, not a paged E_C_HomeData.
     */
    @GET("api/goods/list-similer-goods-by-open")
    fun listSimilarGoodsByParams(@QueryMap params: MutableMap<String, String>): Observable<E_C_RespDTO<List<E_C_HomeData.Item>>>

    @GET("api/goods/get-goods-details")
    fun getGoodsDetails(@QueryMap params: MutableMap<String, String>): Observable<E_C_RespDTO<E_M_GoodsDetailsData>>

    @GET("api/category/get-top100")
    fun getTop100Categories(@QueryMap params: MutableMap<String, String>): Observable<E_C_RespDTO<E_C_SearchData>>

    /**
     * Same answer type as listGoodsByParams, so search results fill the same kind of goods rows.
     */
    @GET("api/goods/get-dtk-search-goods")
    fun searchGoods(@QueryMap params: MutableMap<String, String>): Observable<E_C_RespDTO<E_C_HomeData>>

    @GET("api/category/get-super-category")
    fun getSuperCategories(@QueryMap params: MutableMap<String, String>): Observable<E_C_RespDTO<List<E_C_ClassfyData>>>

    @GET("api/category/get-tb-topic-list")
    fun getTbTopicList(@QueryMap params: MutableMap<String, String>): Observable<E_C_RespDTO<List<E_C_EventPrefectureData>>>
}
