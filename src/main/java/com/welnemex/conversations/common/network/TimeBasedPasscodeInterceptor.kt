package com.welnemex.conversations.common.network

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] that adds the current time based passcode from [tokenStorage] to requests; without
 * a stored configuration the request is sent unchanged.
 */
class TimeBasedPasscodeInterceptor(
    private val tokenStorage: TokenStorage,
    private val timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val totp = runBlocking { tokenStorage.getTotp() }
        val request = totp?.let {
            chain.request().newBuilder()
                .addHeader("TOTPCode", timeBasedPasscodeGenerator.generateCode(it.secret, it.interval))
                .build()
        } ?: chain.request()

        return chain.proceed(request)
    }
}
