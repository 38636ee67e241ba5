/*
 * Stands for a request that failed before any response came back, and wraps the thrown exception.
 * It reports a network error with code -1, no JSON and empty headers. Each body accessor throws
 * IllegalStateException, so callers must check isNetworkError or code before reading a body.
 */
package com.welnemex.android.network

import com.welnemex.android.utils.failureReason
import java.io.InputStream
import kotlinx.serialization.DeserializationStrategy
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

/**
 * Handles converting thrown exceptions to [WelnemexResponse] objects
 */
public data class NetworkFailureWelnemexResponse(val exception: Throwable) : WelnemexResponse {
    override val isJSON: Boolean = false
    override val isNetworkError: Boolean = true
    override val code: Int = -1


    override fun bodyAsInputStream(): InputStream {
        throw IllegalStateException("Cannot parse response body of a failed request. Use Response Codes to parse instead.")
    }

    override val headers: Headers = emptyMap<String, String>().toHeaders()

    override fun <T> body(deserializer: DeserializationStrategy<T>): T {
        throw IllegalStateException("Cannot parse response body of a failed request. Use Response Codes to parse instead.")
    }

    override fun <T> body(clazz: Class<T>): T {
        throw IllegalStateException("Cannot parse response body of a failed request. Use Response Codes to parse instead.")
    }

    /**
     * Delegates to the failureReason extension on Throwable, so the text comes from that helper's
     * handling of the wrapped exception.
     */
    override fun failureReason(): String {
        return exception.failureReason()
    }
}
