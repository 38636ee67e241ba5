/*
 * Builds a Retrofit by passing the base URL, a Gson made by gsonBuilder from two empty lists, the
 * shared WelnemexJsonBuilder JSON, the client and the dispatchers to the library's retrofit
 * function.
 */
@file:JvmName("RetrofitKt")

package com.welnemex.zelle.core.common.network

import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.utils.DispatcherProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * If httpClient is omitted, each call builds a new default OkHttpClient. Because dispatchers comes
 * after it and has no default, it must then be passed by name.
 */
public fun retrofit(
    baseUrl: String,
    httpClient: OkHttpClient = OkHttpClient.Builder()
        .build(),
    dispatchers: DispatcherProvider,
): Retrofit = retrofit(
    baseUrl,
    gsonBuilder(emptyList(), emptyList()).create(),
    WelnemexJsonBuilder.sharedJson,
    httpClient,
    dispatchers,
)
