/*
 * Declares the pet module's HTTP endpoints for Retrofit, each returning an RxJava Observable that
 * the model class of the same name wraps with scheduler and error transformers. Every @GET holds
 * an absolute URL, so Retrofit ignores the configured base URL and sends each request to the
 * address written there. Fixed query parameters sit in the URL string, and @Query or @QueryMap
 * arguments are appended after them. Most calls send a source header and receive a Pet_RespDTO
 * envelope. The two goods calls take a signed parameter map and receive an E_C_RespDTO, while the
 * wallpaper call returns its data type unwrapped.
 */
package com.zaltavia.module_pet.api

import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.module_pet.data.Pet_CatData
import com.zaltavia.module_pet.data.Pet_ClassifyData
import com.zaltavia.module_pet.data.Pet_DetailsData
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData
import com.zaltavia.module_pet.data.Pet_HomeNewData
import com.zaltavia.module_pet.data.Pet_KeepPetsData
import com.zaltavia.module_pet.data.Pet_StoreData
import com.zaltavia.module_pet.data.Pet_WallpaperListData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getKeepPets and getFaqs fix pageSize at 10 in the URL and share Pet_KeepPetsData as their
 * result, so one parser serves both lists. The cat and dog tag calls differ only in one fixed name
 * value and share Pet_CatData. getWallpapers takes every query value as a String, including start
 * and count, so the caller converts the numbers. For example, the model computes start as (2 - 1)
 * * 20, so its page 2 sends start "20" and count "20".
 */
interface PetApi {

    /**
     * 趣闻列表
     */
    @GET("https://api.petdict.com/api/app/v1/blog/list/all?type=2&name=趣闻&page=1&size=20&ioc=0.0&ioc=0.0")
    fun getBlogList(@Header(value = "source") source:String): Observable<Pet_RespDTO<List<Pet_HomeNewData>>>

    /**
     * 文章详情
     */
    @GET("https://api.petdict.com/api/app/v1/blog/detail")
    fun getBlogDetail(@Header(value = "source") source:String, @Query(value = "id") article:String): Observable<Pet_RespDTO<Pet_DetailsData>>

    /**
     * 养宠帮助  文章-宠物菜单列表
     */
    @GET("https://api.petbang.com/v1/article/keepPets?petType=3&pageSize=10")
    fun getKeepPets(@Header(value = "source") source:String, @Query(value = "typeId") id:String,@Query(value = "pageIndex") num:String): Observable<Pet_RespDTO<Pet_KeepPetsData>>


    /**
     * 常见问题知识  文章-宠物菜单列表
     */
    @GET("https://api.petbang.com/v1/article/FAQs?petType=3&pageSize=10")
    fun getFaqs(@Header(value = "source") source:String, @Query(value = "typeId") id:String,@Query(value = "pageIndex") num:String): Observable<Pet_RespDTO<Pet_KeepPetsData>>

    /**
     * 文章网页
     */
    @GET("https://www.petbang.com/h5activity/article/index.html#/")
    fun getArticleWebPage(@Header(value = "source") source:String, @Query(value = "id") id:String, @Query(value = "type") type:String): Observable<Pet_RespDTO<Pet_KeepPetsData>>

    /**
     * 商店  搜索商品关键字
     */

    @GET("https://openapi.dataoke.com/api/goods/get-dtk-search-goods")
    fun searchGoods(@QueryMap itemMap:MutableMap<String, String>):Observable<E_C_RespDTO<Pet_StoreData>>
    /**
     * 查询所有喵星人
     */

    @GET("https://api.petdict.com/api/app/v1/tags/list?name=萌宠图鉴&name=喵星人&type=3")
    fun getCatTags( @Header(value = "source") source:String):Observable<Pet_RespDTO<List<Pet_CatData>>>

    /**
     * 查询所有汪星人
     */
    @GET("https://api.petdict.com/api/app/v1/tags/list?name=萌宠图鉴&name=汪星人&type=3")
    fun getDogTags( @Header(value = "source") source:String):Observable<Pet_RespDTO<List<Pet_CatData>>>

    /**
     * 获取宠物菜单类型
     */

    @GET("https://api.petbang.com/v1/article/keepPetTypeAll")
    fun getKeepPetTypes(@Header(value = "source") source:String):Observable<Pet_RespDTO<List<Pet_ClassifyData>>>
    /**
     * 获取常见问题菜单类型
     */

    @GET("https://api.petbang.com/v1/article/FAQTypes")
    fun getFaqTypes(@Header(value = "source") source:String):Observable<Pet_RespDTO<List<Pet_ClassifyData>>>





    /**
     * 获取商品详情
     */

    @GET("https://openapi.dataoke.com/api/goods/get-goods-details")
    fun getGoodsDetails(@QueryMap itemMap:MutableMap<String, String>):Observable<E_C_RespDTO<Pet_GoodsDetailsData>>


    /**
     * 获取壁纸列表
     */

    @GET("http://wallpaper.apc.360.cn/index.php")
    fun getWallpapers(@Query(value = "c") typeC:String,@Query(value = "a") typeA:String,@Query(value = "cid") cid:String,@Query(value = "start") start:String,@Query(value = "count") count:String,@Query(value = "from") from:String): Observable<Pet_WallpaperListData>
}
