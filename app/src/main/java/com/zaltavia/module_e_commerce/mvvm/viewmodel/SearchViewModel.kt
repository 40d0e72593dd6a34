/*
 * Drives the search screen. requestData searches by keyword, and if that fails it loads home-page
 * data as recommendations instead. loadHotWords fetches hot search terms separately. Results are
 * posted to SingleLiveEvent fields for the view to observe, and each subscription is registered
 * with this view model through doOnSubscribe.
 */
package com.zaltavia.module_e_commerce.mvvm.viewmodel

import android.app.Application

import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.data.E_C_SearchData
import com.zaltavia.module_e_commerce.mvvm.viewmodel2.E_C_ViewModel

/**
 * 电商 - 搜索 ViewModel
 */
class SearchViewModel(
    application: Application,
    model: E_C_ViewModel?
) : BaseRefreshViewModel<Any, E_C_ViewModel>(application, model) {

    /**
     * Read by requestData on every call, so set it before requesting; it is passed unchanged to
     * searchGoods.
     */
    var keyword = ""

    /**
     * 搜索结果
     */
    var searchResult = SingleLiveEvent<E_C_HomeData>()

    /**
     * 搜索失败时加载的首页数据
     */
    var recommendData = SingleLiveEvent<E_C_HomeData>()

    /**
     * 热搜词
     */
    var hotWords = SingleLiveEvent<List<String?>>()

    override val isRefreshable: Boolean get() = true

    /**
     * If model is null, the safe calls skip the request and no field is posted.
     */
    override fun requestData() {
        model?.searchGoods(keyword)
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<E_C_HomeData>>(this@SearchViewModel) {
                override fun handleResponse(t: E_C_RespDTO<E_C_HomeData>) {
                    searchResult.value = t.data
                }

                // Overriding onError turns any search failure into a recommendation request, so on
                // failure searchResult is left unset and recommendData is filled instead.
                override fun onError(e: Throwable) {
                    loadRecommendData()
                }
            })
    }

    /**
     * 加载推荐数据（与首页请求同一接口）
     */
    fun loadRecommendData() {
        // page comes from the refresh base class and is sent as a string.
        model?.fetchHomePage(page.toString())
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<E_C_HomeData>>(this@SearchViewModel) {
                override fun handleResponse(t: E_C_RespDTO<E_C_HomeData>) {
                    recommendData.value = t.data
                }
            })
    }

    /**
     * 加载热搜词
     */
    fun loadHotWords() {
        // The argument is fixed, so every call requests the same hot-word set.
        model?.fetchHotWords("1")
            ?.doOnSubscribe(this)
            ?.subscribe(object : BaseObserver<E_C_RespDTO<E_C_SearchData>>() {
                override fun handleResponse(t: E_C_RespDTO<E_C_SearchData>) {
                    // Only the hotWords list is taken from the response data.
                    hotWords.value = t.data.hotWords
                }
            })
    }
}
