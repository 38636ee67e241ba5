/*
 * Adds an Authorization header and a User-Agent header to every request passing through, then
 * stores any Authorization header the server sends back. The Authorization value is the stored JWT
 * when one exists, otherwise Basic credentials built from the client id and secret. The request
 * start time is recorded before sending, so a returned token is saved with the moment its request
 * began.
 */
package com.welnemex.android.network.interceptor

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.utils.DateUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString

/**
 * An [Interceptor] to manage Authorization headers. Contains a reference to [com.welnemex.android.network.persistence.TokenLocalDataSource]
 * to coordinate with JWT storage and refreshing.
 */
class AuthenticationInterceptor(
    tokenLocalDataSource: () -> TokenLocalDataSource,
    timeProvider: () -> DateUtil.CurrentTimeProvider,
    userAgentProvider: () -> String,
    clientIdProvider: () -> String,
    clientSecretProvider: () -> String,
) : Interceptor {
    /**
     * The providers run lazily on first use, so building the interceptor does not build its
     * dependencies.
     */
    private val tokenLocalDataSource by lazy(tokenLocalDataSource)
    private val timeProvider by lazy(timeProvider)
    private val userAgent by lazy(userAgentProvider)
    private val clientId by lazy(clientIdProvider)
    private val clientSecret by lazy(clientSecretProvider)

    override fun intercept(chain: Interceptor.Chain): Response {
        // This is taken before proceeding so that updateJwt receives the request's start time, not
        // the response's arrival time.
        val requestMadeAt = timeProvider.elapsedRealtime()
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Authorization", getToken())
            .addHeader("User-Agent", userAgent)
        val request = requestBuilder.build()

        val response = chain.proceed(request)
        // Only responses carrying an Authorization header update storage, and runBlocking holds
        // the calling thread until the save finishes.
        response.header("Authorization")?.also { jwt ->
            runBlocking {
                tokenLocalDataSource.updateJwt(jwt, requestMadeAt)
            }
        }
        return response
    }

    private fun getToken(): String {
        val jwt = runBlocking { tokenLocalDataSource.jwt() }
        // A null JWT falls back to Basic auth: for example, id "a" and secret "b" give "Basic
        // YTpi", the Base64 of "a:b".
        return jwt ?: "Basic ${getBase64Credentials()}"
    }

    private fun getBase64Credentials(): String = ByteString
        .of(
            *"$clientId:$clientSecret"
                .toByteArray()
        )
        .base64()
}
