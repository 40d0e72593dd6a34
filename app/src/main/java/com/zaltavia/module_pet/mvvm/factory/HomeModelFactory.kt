/*
 * Builds the view models for the pet screens. A single factory per process keeps the Application,
 * and every HomeViewModel it creates gets a new PetApi built from that Application.
 */
package com.zaltavia.module_pet.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_pet.mvvm.model.PetApi
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/** One factory for the pet screens: each HomeViewModel gets its own PetApi model. */
class HomeModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of HomeViewModel, so a request for ViewModel
        // itself still gets a HomeViewModel.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(application, PetApi(application)) as T
        }
        // Any other class fails at creation time with its name in the message.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: HomeModelFactory? = null

        fun getInstance(application: Application): HomeModelFactory? =
            INSTANCE ?: synchronized(HomeModelFactory::class.java) { INSTANCE ?: HomeModelFactory(application).also { INSTANCE = it } }
    }
}
