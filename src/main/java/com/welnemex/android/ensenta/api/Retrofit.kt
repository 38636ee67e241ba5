/*
 * Builds a Retrofit instance for the given base URL, creating a new OkHttpClient when the caller
 * passes none.
 */
package com.welnemex.android.ensenta.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun retrofit(
    baseUrl: String,
    okHttpClient: OkHttpClient = OkHttpClient(),
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .build()
}
