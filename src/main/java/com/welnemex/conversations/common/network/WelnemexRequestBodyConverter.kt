/*
 * Passes each request object to the wrapped Gson converter and returns its RequestBody, throwing
 * NullPointerException if that converter returns null.
 */
package com.welnemex.conversations.common.network

import okhttp3.RequestBody
import retrofit2.Converter

/**
 * Our implementation of [Converter] for [RequestBody].
 */
internal class WelnemexRequestBodyConverter<T> constructor(private val gsonRequestConverter: Converter<T, RequestBody>) :
    Converter<T, RequestBody> {

    override fun convert(request: T): RequestBody = gsonRequestConverter.convert(request)!!
}
