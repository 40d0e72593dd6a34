/*
 * Every observer is wrapped to fire only while pending is true, and setValue raises pending before
 * dispatching.
 */
package com.zaltavia.frame.common.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData that delivers each value once, so an observer that comes back does not get the old value again. */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Shared by all wrappers: the first to run after setValue clears it, so with several observers
     * only one sees each value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { if (pending.compareAndSet(true, false)) observer.onChanged(it) })
    }

    /**
     * postValue ends in setValue on the main thread, so it raises pending too.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
