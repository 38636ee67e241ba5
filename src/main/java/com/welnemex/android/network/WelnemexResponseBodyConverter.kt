/*
 * Decorates a response body converter so that any throwable from decoding is reported through Logs
 * and then rethrown unchanged, leaving Retrofit's own error handling in place.
 */
package com.welnemex.android.network

import com.welnemex.android.utils.Logs
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

internal class WelnemexResponseBodyConverter<T>(
    private val gsonResponseConverter: Converter<ResponseBody, T>
) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(responseBody: ResponseBody) =
        try {
            gsonResponseConverter.convert(responseBody)
        } catch (e: Throwable) {
            Logs.reportException(e)
            throw e
        }
}
