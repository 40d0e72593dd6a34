/*
 * Two ObservableTransformers for compose(): one moves subscription to the io scheduler and
 * delivery to main, the other turns a failed goods-API envelope into onError.
 */
package com.zaltavia.frame.api.http

import com.zaltavia.frame.api.dto.E_C_RespDTO
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxAdapter {

    /** Request on the io scheduler, result on the main thread. */
    fun <T> schedulersTransformer(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /** An error answer of the goods API (code other than 0) becomes an error of the stream. */
    fun <T> exceptionTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.flatMap {
            // Only E_C_RespDTO is checked; a Pet_RespDTO or any other value passes unchanged.
            // Example: code 2 with msg "x" becomes IllegalStateException("2: x").
            if (it is E_C_RespDTO<*> && it.code != 0) Observable.error(IllegalStateException("${it.code}: ${it.msg}"))
            else Observable.just(it)
        }
    }
}
