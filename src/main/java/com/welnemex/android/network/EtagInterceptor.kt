/*
 * An OkHttp interceptor that forwards the request unchanged. After the response returns, it stores
 * every ETag header value in EtagRepository, keyed by the request URL. The header name is matched
 * ignoring case, and the response is returned untouched.
 */
package com.welnemex.android.network

import com.welnemex.android.network.persistence.EtagRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Keeps track of the `etag`s sent back from the given URL
 */
open class EtagInterceptor(private val etagRepository: EtagRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val totalHeaders = response.headers.size
        if (totalHeaders > 0) {
            for (i in 0 until totalHeaders) {
                if (ETAG.equals(response.headers.name(i), ignoreCase = true)) {
                    val requestUri = extractUriFromRequest(request)
                    etagRepository.setEtagFor(requestUri, response.headers.value(i))
                }
            }
        }

        return response
    }

    private fun extractUriFromRequest(request: Request): String {
        val rawUrl: String = request.url.toUrl().toString()
        val index = rawUrl.indexOf("?")

        return if (index > 0 && !rawUrl.contains("?q")) {
            rawUrl.substring(0, index)
        } else {
            rawUrl
        }
    }

    companion object {
        private const val ETAG = "ETag"
    }

}
