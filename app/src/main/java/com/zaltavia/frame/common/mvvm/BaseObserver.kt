/*
 * Subscribing does nothing here; disposal is left to doOnSubscribe with BaseRefreshViewModel as
 * its Consumer.
 */
package com.zaltavia.frame.common.mvvm

import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.utils.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Hands each answer to handleResponse; a failure ends the view model's refresh. */
abstract class BaseObserver<T>(private val viewModel: BaseRefreshViewModel<*, *>? = null, val showLoading: Boolean = false) : Observer<T> {

    abstract fun handleResponse(t: T)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) = handleResponse(t)

    override fun onError(e: Throwable) {
        LogUtils.e("BaseObserver", e.toString())
        // Setting a LiveData value needs the main thread, which schedulersTransformer arranges;
        // without a view model the error is only logged.
        viewModel?.requestFailed?.value = e
    }

    override fun onComplete() {}
}
