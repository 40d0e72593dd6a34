/*
 * Builds the e-commerce home and search view models, handing each the application and a newly made
 * E_C_ViewModel. One factory is kept in a companion field. It is created lazily under
 * double-checked locking and reused until clearInstance drops it.
 */
package com.zaltavia.module_e_commerce.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_e_commerce.mvvm.viewmodel.SearchViewModel
import com.zaltavia.module_e_commerce.mvvm.viewmodel2.E_C_ViewModel

class HomeModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for HomeViewModel or any of its supertypes, so a request for a
        // shared supertype is matched by this first branch.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            // Each call builds its own E_C_ViewModel, so the home and search view models never
            // share one.
            return HomeViewModel(application, E_C_ViewModel(application)) as T
        } else if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(application, E_C_ViewModel(application)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: HomeModelFactory? = null

        /**
         * Only the application passed on the first call (or the first after clearInstance) is
         * kept; later arguments are ignored while an instance exists.
         */
        fun getInstance(application: Application): HomeModelFactory? {
            if (INSTANCE == null) {
                synchronized(HomeModelFactory::class.java) {
                    if (INSTANCE == null) {
                        // The second null check inside the lock stops two threads that both passed
                        // the outer check from each creating a factory; @Volatile makes this write
                        // visible to the unlocked check.
                        INSTANCE = HomeModelFactory(application)
                    }
                }
            }
            return INSTANCE
        }

        @VisibleForTesting
        fun clearInstance() {
            // After this, the next getInstance call builds a new factory with its own application.
            INSTANCE = null
        }
    }
}
