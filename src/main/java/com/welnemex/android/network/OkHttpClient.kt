/*
 * Wraps the authentication and time-based passcode interceptors in an HttpAuthenticator and
 * applies the shared settings from setupConfig with it. Any extra interceptors are added last.
 */
package com.welnemex.android.network

import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.authSetupConfig(
    authenticationInterceptor: AuthenticationInterceptor,
    timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
    cookieJar: CookieJar,
    pinCertificates: Boolean,
    verboseHttpLogger: Boolean,
    vararg otherInterceptors: Interceptor,
) {

    val httpAuthenticator = HttpAuthenticator(
        listOf(
            authenticationInterceptor,
            timeBasedPasscodeInterceptor
        )
    )

    setupConfig(
        httpAuthenticator = httpAuthenticator,
        cookieJar = cookieJar,
        pinCertificates = pinCertificates,
        verboseHttpLogger = verboseHttpLogger
    )

    // These are added after setupConfig has added its own interceptors, so they run after logging
    // and the two auth interceptors, in the order they were passed.
    otherInterceptors.forEach {
        addInterceptor(it)
    }
}
