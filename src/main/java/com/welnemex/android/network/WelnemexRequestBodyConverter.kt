/*
 * Decorates a request body converter so that any throwable from conversion is reported through
 * Logs and then rethrown unchanged to Retrofit.
 */
package com.welnemex.android.network

import com.welnemex.android.utils.Logs
import java.io.IOException
import okhttp3.RequestBody
import retrofit2.Converter

internal class WelnemexRequestBodyConverter<T>(
    private val gsonRequestConverter: Converter<T, RequestBody>
) : Converter<T, RequestBody> {
    @Throws(IOException::class)
    override fun convert(request: T) =
        try {
            gsonRequestConverter.convert(request)
        } catch (e: Throwable) {
            Logs.reportException(e)
            throw e
        }
}
