/*
 * Builds Retrofit instances that pair the app's converter factory with its call adapter factory.
 * The call adapter factory also receives a dispatcher and a kotlinx Json instance. The production
 * builder takes every collaborator injected and passes on the IO dispatcher from the provider.
 */
package com.welnemex.android.network

import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.utils.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun retrofit(
    baseUrl: String,
    gson: Gson,
    json: Json,
    okHttpClient: OkHttpClient,
    dispatchers: DispatcherProvider
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(WelnemexConverterFactory.create(gson))
        .addCallAdapterFactory(WelnemexCallAdapterFactory.create(dispatchers.io, json))
        .build()
}

/**
 * Test variant that uses a fresh OkHttpClient and Gson, Dispatchers.Unconfined, and the shared
 * Json from WelnemexJsonBuilder.
 */
fun testRetrofit(baseUrl: String): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(WelnemexConverterFactory.create(Gson()))
        .addCallAdapterFactory(WelnemexCallAdapterFactory.create(Dispatchers.Unconfined, WelnemexJsonBuilder.sharedJson))
        .build()
}
