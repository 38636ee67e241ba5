/*
 * Builds a Ktor HttpClient on the OkHttp engine with a fixed user agent and leaves status checks
 * to callers. It passes the authentication and passcode interceptors, the cookie jar, the pinning
 * and logging flags, and any extra interceptors to authSetupConfig on the OkHttp builder.
 */
package com.welnemex.android.network

import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.UserAgent
import okhttp3.CookieJar
import okhttp3.Interceptor

fun httpClient(
        authenticationInterceptor: AuthenticationInterceptor,
        timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
        cookieJar: CookieJar,
        pinCertificates: Boolean,
        verboseHttpLogger: Boolean,
        vararg otherInterceptors: Interceptor
): HttpClient = HttpClient(OkHttp) {

    // Disable automatic client-side request validation (which throws exceptions
    // for many non-2xx responses), so callers receive those responses.
    expectSuccess = false

    install(UserAgent) {
        // The same agent string from ApiServiceVariables is sent with every request.
        agent = ApiServiceVariables.userAgent
    }

    engine {
        // config runs its block on the OkHttp engine's OkHttpClient.Builder while the engine is
        // being created.
        config {
            authSetupConfig(
                    authenticationInterceptor,
                    timeBasedPasscodeInterceptor,
                    cookieJar,
                    pinCertificates,
                    verboseHttpLogger,
                    *otherInterceptors
            )
        }
    }
}
