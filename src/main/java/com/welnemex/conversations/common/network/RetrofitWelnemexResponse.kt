package com.welnemex.conversations.common.network

import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Wraps a Retrofit response of the conversations API, so services read its code and headers and
 * convert its body with the Retrofit instance's converters.
 */
data class RetrofitWelnemexResponse(
    val response: Response<ResponseBody>,
    private val retrofit: Retrofit
) : WelnemexResponse {

    override val code: Int
        get() = response.code()

    override val headers: Headers
        get() = response.headers()

    /**
     * Converts the success body, or the error body when there is none; a response without any
     * body throws IllegalStateException.
     */
    override fun <T> body(clazz: Class<T>): T {
        val body = response.body() ?: response.errorBody() ?: error("Response has no body.")
        return retrofit.responseBodyConverter<T>(clazz, arrayOf()).convert(body)!!
    }
}
