/*
 * Serves the pet screens from PetApi: requestData picks one of four paged requests by type, and
 * each fetch method makes one other request. Every observer stores what it gets in a
 * SingleLiveEvent, so type and keyword must be set before requestData runs. Types 0 and 1 share
 * keepPetsData, as fetchClassify and fetchFaqClassify share classifyData. When model is null no
 * request is made.
 */
package com.zaltavia.module_pet.mvvm.viewmodel

import android.app.Application

import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_pet.data.Pet_CatData
import com.zaltavia.module_pet.data.Pet_ClassifyData
import com.zaltavia.module_pet.data.Pet_DetailsData
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData
import com.zaltavia.module_pet.data.Pet_HomeNewData
import com.zaltavia.module_pet.data.Pet_KeepPetsData
import com.zaltavia.module_pet.data.Pet_StoreData
import com.zaltavia.module_pet.data.Pet_WallpaperListData
import com.zaltavia.module_pet.mvvm.model.PetApi

class HomeViewModel constructor(application: Application, petApi: PetApi?) :
    BaseRefreshViewModel<Any, PetApi>(application, petApi) {


    /**
     * Following the branches of requestData, 0 gives keep-pet articles, 1 gives FAQ articles and 2
     * gives the store's pet goods. Any other value, including a negative one, gives the
     * wallpapers.
     */
    var type = 0  //0、1.宠物 2.商店 其他.壁纸

    /**
     * Sent as the article type by requestData for types 0 and 1 only; the store and wallpaper
     * requests never read it. It starts empty and is sent as it is.
     */
    var keyword = ""
    var storeData = SingleLiveEvent<Pet_StoreData>()
    var keepPetsData = SingleLiveEvent<Pet_KeepPetsData>()
    var wallpaperData = SingleLiveEvent<List<Pet_WallpaperListData.BusData>>()
    var homeNewData = SingleLiveEvent<List<Pet_HomeNewData>>()
    var detailsData = SingleLiveEvent<Pet_DetailsData>()
    var catData = SingleLiveEvent<List<Pet_CatData>>()
    var dogData = SingleLiveEvent<List<Pet_CatData>>()
    var classifyData = SingleLiveEvent<List<Pet_ClassifyData>>()
    var goodsDetailsData = SingleLiveEvent<Pet_GoodsDetailsData>()


    override fun requestData() {
        if (type == 0) {
            // run makes PetApi the receiver, so getKeepPets is the model's call.
            // this@HomeViewModel is needed to hand the view model to doOnSubscribe and the
            // observer.
            model?.run {
                // page is the base class's counter; PetApi sends it as a string and counts from 1.
                getKeepPets(keyword, page)?.doOnSubscribe(this@HomeViewModel)?.subscribe(object :
                    BaseObserver<Pet_RespDTO<Pet_KeepPetsData>>(this@HomeViewModel) {
                    override fun handleResponse(t: Pet_RespDTO<Pet_KeepPetsData>) {
                        keepPetsData.value = t.data
                    }

                })
            }
        } else if (type == 1) {
            model?.run {
                // FAQ pages share keepPetsData with keep-pet pages, so if type changes while a
                // request is in flight, the last answer to arrive wins.
                getFaqs(keyword, page)?.doOnSubscribe(this@HomeViewModel)?.subscribe(object :
                    BaseObserver<Pet_RespDTO<Pet_KeepPetsData>>(this@HomeViewModel) {
                    override fun handleResponse(t: Pet_RespDTO<Pet_KeepPetsData>) {
                        keepPetsData.value = t.data
                    }

                })
            }
        } else if (type == 2) {
            model?.run {
                // getStoreData takes no page: PetApi always asks the goods API for pageId 1 with
                // 20 goods, so a refresh or a later page gets the same goods again. Its envelope
                // is E_C_RespDTO, as for the e-commerce module.
                getStoreData()?.doOnSubscribe(this@HomeViewModel)?.subscribe(object : BaseObserver<E_C_RespDTO<Pet_StoreData>>(this@HomeViewModel) {
                    override fun handleResponse(t: E_C_RespDTO<Pet_StoreData>) {
                        storeData.value = t.data
                    }

                })
            }
        } else {
            model?.run {
                getWallpaperList(page)?.doOnSubscribe(this@HomeViewModel)?.subscribe(object :
                    BaseObserver<Pet_WallpaperListData>(this@HomeViewModel) {
                    // The wallpaper answer has no envelope. An empty page leaves wallpaperData as
                    // it was, so paging past the end fires nothing. PetApi turns the page into an
                    // offset; for example, page 3 gives start 40 and count 20.
                    override fun handleResponse(t: Pet_WallpaperListData) {
                        if (t.data.isNotEmpty())
                            wallpaperData.value = t.data
                    }

                })
            }
        }
    }

    /**
     * Returning true lets the refresh flow in the base class call requestData again with its own page
     * value.
     */
    override val isRefreshable: Boolean get() = true

    fun fetchHomeNew() {
        model?.run {
            getHomeNew()?.doOnSubscribe(this@HomeViewModel)?.subscribe(object :
                BaseObserver<Pet_RespDTO<List<Pet_HomeNewData>>>(this@HomeViewModel, true) {
                override fun handleResponse(t: Pet_RespDTO<List<Pet_HomeNewData>>) {
                    homeNewData.value = t.data
                }

            })
        }
    }

    fun fetchDetails(id: String) {
        model?.run {
            getDetails(id)?.doOnSubscribe(this@HomeViewModel)?.subscribe(object :
                BaseObserver<Pet_RespDTO<Pet_DetailsData>>(this@HomeViewModel, true) {
                override fun handleResponse(t: Pet_RespDTO<Pet_DetailsData>) {
                    detailsData.value = t.data
                }

            })
        }
    }

    fun fetchCats() {
        model?.run {
            getCats()?.doOnSubscribe(this@HomeViewModel)?.subscribe(object : BaseObserver<Pet_RespDTO<List<Pet_CatData>>>(this@HomeViewModel, true) {
                override fun handleResponse(t: Pet_RespDTO<List<Pet_CatData>>) {
                    catData.value = t.data
                }

            })
        }
    }

    fun fetchDogs() {
        model?.run {
            // Dogs use the same Pet_CatData rows as cats but their own event, so a dog answer
            // never replaces catData.
            getDogs()?.doOnSubscribe(this@HomeViewModel)?.subscribe(object : BaseObserver<Pet_RespDTO<List<Pet_CatData>>>(this@HomeViewModel, true) {
                override fun handleResponse(t: Pet_RespDTO<List<Pet_CatData>>) {
                    dogData.value = t.data
                }

            })
        }
    }

    /**
     * This shares classifyData with fetchFaqClassify. If both are in flight, whichever response
     * arrives last overwrites the other.
     */
    fun fetchClassify() {
        model?.run {
            getClassify()?.doOnSubscribe(this@HomeViewModel)?.subscribe(object : BaseObserver<Pet_RespDTO<List<Pet_ClassifyData>>>(this@HomeViewModel) {
                override fun handleResponse(t: Pet_RespDTO<List<Pet_ClassifyData>>) {
                    classifyData.value = t.data
                }

            })
        }
    }

    fun fetchFaqClassify() {
        model?.run {
            getFaqClassify()?.doOnSubscribe(this@HomeViewModel)?.subscribe(object : BaseObserver<Pet_RespDTO<List<Pet_ClassifyData>>>(this@HomeViewModel) {
                override fun handleResponse(t: Pet_RespDTO<List<Pet_ClassifyData>>) {
                    classifyData.value = t.data
                }

            })
        }
    }

    fun fetchKeepPets(id: String) {
        model?.run {
            // getKeepPetsById sends id as the article type with page "1", the same call as
            // getKeepPets(id, 1), and keepPetsData is left untouched.
            getKeepPetsById(id)?.doOnSubscribe(this@HomeViewModel)?.subscribe(object :
                BaseObserver<Pet_RespDTO<Pet_KeepPetsData>>(this@HomeViewModel) {
                override fun handleResponse(t: Pet_RespDTO<Pet_KeepPetsData>) {
                    // 仅发起请求，结果不处理
                }

            })
        }
    }

    fun fetchGoodsDetails(id: String) {
        model?.run {
            // Goods details come from the signed goods API, so the envelope is E_C_RespDTO, not
            // Pet_RespDTO.
            getGoodsDetails(id)?.doOnSubscribe(this@HomeViewModel)?.subscribe(object :
                BaseObserver<E_C_RespDTO<Pet_GoodsDetailsData>>(this@HomeViewModel, true) {
                override fun handleResponse(t: E_C_RespDTO<Pet_GoodsDetailsData>) {
                    goodsDetailsData.value = t.data
                }

            })
        }
    }
}
