/*
 * A lazily created singleton builds mRetrofit once, with one OkHttp client whose interceptor sees
 * every request, whether relative to BASE_URL or absolute. Because the interceptor reads
 * ORIGIN_PROPERTY on each call, setting the property at any time moves all later requests to that
 * origin, and clearing it sends them back to their own hosts.
 */
package com.zaltavia.frame.api

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit of the app: gson bodies, RxJava 2 calls, the goods API as base URL (other APIs use absolute URLs).
 */
class OtherRetrofitManager private constructor() {

    val mRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Read per request, so the origin can be set after the first call.
            val origin = System.getProperty(ORIGIN_PROPERTY)?.let { HttpUrl.get(it) }
            if (origin == null) chain.proceed(request)
            else chain.proceed(request.newBuilder().url(request.url().newBuilder()
                .scheme(origin.scheme()).host(origin.host()).port(origin.port()).build()).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    companion object {
        const val BASE_URL = "https://openapi.dataoke.com/"

        /** System property: an origin such as http://127.0.0.1:8080 that every request goes to, keeping path and query. */
        const val ORIGIN_PROPERTY = "zaltavia.api.origin"

        // Volatile makes the instance written inside synchronized visible to threads that read it
        // without the lock.
        @Volatile
        private var instance: OtherRetrofitManager? = null

        fun getInstance(): OtherRetrofitManager =
            instance ?: synchronized(this) { instance ?: OtherRetrofitManager().also { instance = it } }
    }
}
