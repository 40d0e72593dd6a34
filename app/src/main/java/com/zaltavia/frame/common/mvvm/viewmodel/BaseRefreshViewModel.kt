/*
 * Subclasses implement requestData for the current page; refreshData and loadMore set page and
 * then call it, and each request's Disposable comes in through accept.
 */
package com.zaltavia.frame.common.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.model.BaseModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * A paged view model: requestData() loads the current page. As the Consumer given to doOnSubscribe it keeps the
 * requests, which end with the view model.
 */
abstract class BaseRefreshViewModel<T, M : BaseModel>(application: Application, val model: M?) :
    AndroidViewModel(application), Consumer<Disposable> {

    /**
     * Cleared in onCleared, which disposes every running request, so no answer arrives after the
     * view model is gone.
     */
    private val disposables = CompositeDisposable()

    /** The page requestData() loads, from 1. */
    var page = 1

    /** A request failed: the screen ends its refresh or load more. */
    val requestFailed = SingleLiveEvent<Throwable>()

    /**
     * The default false keeps loadMore doing nothing; a paging subclass overrides it to true.
     */
    open val isRefreshable: Boolean get() = false

    abstract fun requestData()

    fun refreshData() {
        page = 1
        requestData()
    }

    /** The next page, where the view model pages at all. */
    fun loadMore() {
        if (isRefreshable) {
            // Example: page 1 becomes 2, then requestData loads page 2.
            page++
            requestData()
        }
    }

    override fun accept(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
