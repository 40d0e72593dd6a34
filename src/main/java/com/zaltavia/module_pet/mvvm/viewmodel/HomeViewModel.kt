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


    var type = 0  //0、1.宠物 2.商店 其他.壁纸

    var keyword = ""
    var storeData = SingleLiveEvent<Pet_StoreData>()
    var keepPetsData = SingleLiveEvent<Pet_KeepPetsData>()
    var wallpaperData = SingleLiveEvent<List<Pet_WallpaperListData.BusData>>()
    var homeNewData = SingleLiveEvent<List<Pet_HomeNewData>>()
    var detailsData = SingleLiveEvent<Pet_DetailsData>()
    var catData = SingleLiveEvent<List<Pet_CatData>>()
    var catListData = SingleLiveEvent<List<Pet_CatData>>()
    var classifyData = SingleLiveEvent<List<Pet_ClassifyData>>()
    var goodsDetailsData = SingleLiveEvent<Pet_GoodsDetailsData>()


    /**
     * type picks the endpoint; any value other than 0, 1 or 2 falls through to the wallpaper list.
     * Every branch does nothing when api is null, so no event fires in that case.
     */
    override fun loadData() {
        if (type == 0) {
            api?.run {
                getKeepPets(keyword, page)?.h(this@HomeViewModel)?.f(object :
                    BaseObserver<Pet_RespDTO<Pet_KeepPetsData>>(this@HomeViewModel) {
                    override fun onSuccess(t: Pet_RespDTO<Pet_KeepPetsData>) {
                        keepPetsData.value = t.data
                    }

                })
            }
        } else if (type == 1) {
            api?.run {
                // This branch publishes to the same keepPetsData as type 0, so observers cannot
                // tell which endpoint the list came from.
                getKeepPetsAlt(keyword, page)?.h(this@HomeViewModel)?.f(object :
                    BaseObserver<Pet_RespDTO<Pet_KeepPetsData>>(this@HomeViewModel) {
                    override fun onSuccess(t: Pet_RespDTO<Pet_KeepPetsData>) {
                        keepPetsData.value = t.data
                    }

                })
            }
        } else if (type == 2) {
            api?.run {
                // The store request takes no page, so every page or refresh fetches the same data.
                getStoreData()?.h(this@HomeViewModel)?.f(object : BaseObserver<E_C_RespDTO<Pet_StoreData>>(this@HomeViewModel) {
                    override fun onSuccess(t: E_C_RespDTO<Pet_StoreData>) {
                        storeData.value = t.data
                    }

                })
            }
        } else {
            api?.run {
                // Unlike the store branch, this request is paged, so the page value at call time
                // decides which slice arrives.
                getWallpaperList(page)?.h(this@HomeViewModel)?.f(object :
                    BaseObserver<Pet_WallpaperListData>(this@HomeViewModel) {
                    override fun onSuccess(t: Pet_WallpaperListData) {
                        // An empty page is not published. Observers keep the last list they
                        // received, and a load that runs past the end emits no event.
                        if (t.data.isNotEmpty())
                            wallpaperData.value = t.data
                    }

                })
            }
        }
    }

    /**
     * Returning true lets the refresh flow in the base class call loadData again with its own page
     * value.
     */
    override fun isRefreshable(): Boolean = true

    fun fetchHomeNew() {
        api?.run {
            getHomeNew()?.h(this@HomeViewModel)?.f(object :
                BaseObserver<Pet_RespDTO<List<Pet_HomeNewData>>>(this@HomeViewModel, true) {
                override fun onSuccess(t: Pet_RespDTO<List<Pet_HomeNewData>>) {
                    homeNewData.value = t.data
                }

            })
        }
    }

    fun fetchDetails(id: String) {
        api?.run {
            getDetails(id)?.h(this@HomeViewModel)?.f(object :
                BaseObserver<Pet_RespDTO<Pet_DetailsData>>(this@HomeViewModel, true) {
                override fun onSuccess(t: Pet_RespDTO<Pet_DetailsData>) {
                    detailsData.value = t.data
                }

            })
        }
    }

    fun fetchCats() {
        api?.run {
            getCats()?.h(this@HomeViewModel)?.f(object : BaseObserver<Pet_RespDTO<List<Pet_CatData>>>(this@HomeViewModel, true) {
                override fun onSuccess(t: Pet_RespDTO<List<Pet_CatData>>) {
                    catData.value = t.data
                }

            })
        }
    }

    fun fetchCatList() {
        api?.run {
            getCatList()?.h(this@HomeViewModel)?.f(object : BaseObserver<Pet_RespDTO<List<Pet_CatData>>>(this@HomeViewModel, true) {
                override fun onSuccess(t: Pet_RespDTO<List<Pet_CatData>>) {
                    catListData.value = t.data
                }

            })
        }
    }

    /**
     * This shares classifyData with fetchClassifyAlt. If both are in flight, whichever response
     * arrives last overwrites the other.
     */
    fun fetchClassify() {
        api?.run {
            getClassify()?.h(this@HomeViewModel)?.f(object : BaseObserver<Pet_RespDTO<List<Pet_ClassifyData>>>(this@HomeViewModel) {
                override fun onSuccess(t: Pet_RespDTO<List<Pet_ClassifyData>>) {
                    classifyData.value = t.data
                }

            })
        }
    }

    /**
     * This writes to the same classifyData as fetchClassify.
     */
    fun fetchClassifyAlt() {
        api?.run {
            getClassifyAlt()?.h(this@HomeViewModel)?.f(object : BaseObserver<Pet_RespDTO<List<Pet_ClassifyData>>>(this@HomeViewModel) {
                override fun onSuccess(t: Pet_RespDTO<List<Pet_ClassifyData>>) {
                    classifyData.value = t.data
                }

            })
        }
    }

    /**
     * Unlike the other fetches, this one never touches keepPetsData.
     */
    fun fetchKeepPets(id: String) {
        api?.run {
            getKeepPetsById(id)?.h(this@HomeViewModel)?.f(object :
                BaseObserver<Pet_RespDTO<Pet_KeepPetsData>>(this@HomeViewModel) {
                override fun onSuccess(t: Pet_RespDTO<Pet_KeepPetsData>) {
                    // 仅发起请求，结果不处理
                }

            })
        }
    }

    fun fetchGoodsDetails(id: String) {
        api?.run {
            getGoodsDetails(id)?.h(this@HomeViewModel)?.f(object :
                BaseObserver<E_C_RespDTO<Pet_GoodsDetailsData>>(this@HomeViewModel, true) {
                override fun onSuccess(t: E_C_RespDTO<Pet_GoodsDetailsData>) {
                    goodsDetailsData.value = t.data
                }

            })
        }
    }
}
