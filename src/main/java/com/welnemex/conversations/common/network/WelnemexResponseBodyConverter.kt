/*
 * Wraps a Gson converter and asserts a non-null result, throwing NullPointerException when
 * conversion yields null.
 */
package com.welnemex.conversations.common.network

import okhttp3.ResponseBody
import retrofit2.Converter

internal class WelnemexResponseBodyConverter<T : Any>(
    private val gsonResponseConverter: Converter<ResponseBody, T>
) : Converter<ResponseBody, T> {
    override fun convert(responseBody: ResponseBody): T = gsonResponseConverter.convert(responseBody)!!
}
