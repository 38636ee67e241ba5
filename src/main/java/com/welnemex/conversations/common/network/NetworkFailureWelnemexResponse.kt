/*
 * Stands for a request that got no HTTP response: code -1, empty headers, and any attempt to read
 * the body throws.
 */
package com.welnemex.conversations.common.network

import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

internal object NetworkFailureWelnemexResponse : WelnemexResponse {
    override val code: Int = -1
    override val headers: Headers = mapOf<String, String>().toHeaders()
    override fun <T> body(clazz: Class<T>): T {
        throw IllegalStateException("Cannot parse response body of a failed request. Use Response Codes to parse instead.")
    }
}
