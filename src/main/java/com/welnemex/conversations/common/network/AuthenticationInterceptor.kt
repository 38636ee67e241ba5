package com.welnemex.conversations.common.network

import com.welnemex.conversations.common.util.DateTimeFactory
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString

/**
 * An [Interceptor] that adds and sets JWT authentication tokens for each request.
 */
class AuthenticationInterceptor(
    private val tokenStorage: TokenStorage,
    private val dateTimeFactory: DateTimeFactory
) : Interceptor {

    private companion object {
        // Client credentials for the basic authentication used when no JWT is stored.
        @Deprecated("moving to OAuth2 flow")
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        @Deprecated("moving to OAuth2 flow")
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The time is read before the request is sent, so the stored JWT is dated from when it was
        // requested, not from when the response arrived.
        val requestSent = dateTimeFactory.elapsedRealtime()

        val response = chain.proceed(
            chain.request().newBuilder()
                .addHeader("Authorization", getToken())
                .build()
        )

        // A response carrying an Authorization header replaces the stored JWT; a response without
        // one leaves the storage unchanged.
        response.header("Authorization")?.also { headerFromServer ->
            runBlocking {
                tokenStorage.setJwt(headerFromServer, requestSent)
            }
        }

        return response
    }

    /**
     * Blocks the calling OkHttp thread on storage; when no JWT is stored (null), Basic credentials
     * are sent instead.
     */
    private fun getToken() = (runBlocking { tokenStorage.getJwt() } ?: "Basic " + getDefaultCredentials())

    /**
     * This basic authentication is used when no JWT has been stored yet.
     *
     * @return the default authentication required to authenticate with our backend
     */
    private fun getDefaultCredentials() = ByteString.of(*"$CLIENT_ID:$CLIENT_SECRET".toByteArray()).base64()
}
