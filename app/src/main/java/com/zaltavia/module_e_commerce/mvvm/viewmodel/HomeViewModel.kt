/*
 * Loads the e-commerce screens' data through the model, an E_C_ViewModel. Each public method
 * starts one request, and its observer copies the data of the E_C_RespDTO envelope into one
 * SingleLiveEvent. requestData fetches the home page for the base class's page, while each other
 * method fetches one kind of data by its own argument. When model is null a call does nothing, so
 * its event never fires. The handlers read only the envelope's data, never its code or msg.
 */
package com.zaltavia.module_e_commerce.mvvm.viewmodel

import android.app.Application

import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.data.E_C_SearchData
import com.zaltavia.module_e_commerce.data.E_M_GoodsDetailsData
import com.zaltavia.module_e_commerce.mvvm.viewmodel2.E_C_ViewModel

/**
 * 电商 - 首页 ViewModel
 */
class HomeViewModel(
    application: Application,
    model: E_C_ViewModel?
) : BaseRefreshViewModel<Any, E_C_ViewModel>(application, model) {

    /**
     * 首页数据
     */
    var homeData = SingleLiveEvent<E_C_HomeData>()

    /**
     * 首页商品列表
     */
    var homeItems = SingleLiveEvent<List<E_C_HomeData.Item>>()

    /**
     * 商品详情
     */
    var goodsDetails = SingleLiveEvent<E_M_GoodsDetailsData>()

    /**
     * 热搜词
     */
    var hotWords = SingleLiveEvent<List<String?>?>()

    /**
     * 搜索结果
     */
    var searchResult = SingleLiveEvent<E_C_HomeData>()

    /**
     * 分类列表
     */
    var classifyList = SingleLiveEvent<List<E_C_ClassfyData>?>()

    /**
     * 活动专区列表
     */
    var prefectureList = SingleLiveEvent<List<E_C_EventPrefectureData>>()

    override val isRefreshable: Boolean get() = true


    /**
     * Sends page, held by BaseRefreshViewModel, as a decimal string, so page 2 goes out as "2".
     * The answer replaces homeData whole rather than adding to an earlier page.
     */
    override fun requestData() {
        model?.fetchHomePage(page.toString())
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<E_C_HomeData>>(this@HomeViewModel) {
                override fun handleResponse(t: E_C_RespDTO<E_C_HomeData>) {
                    homeData.value = t.data
                }
            })
    }

    /**
     * 加载首页商品列表
     */
    fun loadItems(id: String) {
        // id is passed to the model as it is, and the list that comes back replaces homeItems, so
        // items from an earlier call are not kept.
        model?.fetchGoodsList(id)
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<List<E_C_HomeData.Item>>>(this@HomeViewModel, true) {
                override fun handleResponse(t: E_C_RespDTO<List<E_C_HomeData.Item>>) {
                    homeItems.value = t.data
                }
            })
    }

    /**
     * 加载商品详情
     */
    fun loadGoodsDetails(id: String) {
        model?.fetchGoodsDetails(id)
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<E_M_GoodsDetailsData>>(this@HomeViewModel, true) {
                override fun handleResponse(t: E_C_RespDTO<E_M_GoodsDetailsData>) {
                    goodsDetails.value = t.data
                }
            })
    }

    /**
     * 加载热搜词
     */
    fun loadHotWords() {
        // The argument is always "1", so every call asks for the same set. Of the answer only
        // hotWords is kept, and its type allows it to be null.
        model?.fetchHotWords("1")
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<E_C_SearchData>>() {
                override fun handleResponse(t: E_C_RespDTO<E_C_SearchData>) {
                    hotWords.value = t.data.hotWords
                }
            })
    }

    /**
     * 搜索商品
     */
    fun searchGoods(keyWords: String) {
        // keyWords goes out unchecked, even when empty. Results land in searchResult, apart from
        // homeData, so a search leaves the home page's event alone.
        model?.searchGoods(keyWords)
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<E_C_HomeData>>() {
                override fun handleResponse(t: E_C_RespDTO<E_C_HomeData>) {
                    searchResult.value = t.data
                }
            })
    }

    // 加载商品分类列表
    fun loadClassify() {
        model?.fetchClassifies()
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<List<E_C_ClassfyData>>>(this@HomeViewModel, true) {
                override fun handleResponse(t: E_C_RespDTO<List<E_C_ClassfyData>>) {
                    classifyList.value = t.data
                }
            })
    }

    /**
     * 加载活动专区列表
     */
    fun loadPrefectures() {
        model?.fetchEventPrefectures()
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<List<E_C_EventPrefectureData>>>(this@HomeViewModel, true) {
                override fun handleResponse(t: E_C_RespDTO<List<E_C_EventPrefectureData>>) {
                    prefectureList.value = t.data
                }
            })
    }
}
