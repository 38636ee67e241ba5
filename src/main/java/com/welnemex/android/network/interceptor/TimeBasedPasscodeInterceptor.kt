/*
 * Adds a TOTPCode header with a freshly generated time-based passcode whenever a passcode
 * configuration is stored, and otherwise forwards the request unchanged. The configuration is read
 * again on every intercept, so one saved or cleared later takes effect on the next request.
 */
package com.welnemex.android.network.interceptor

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] that adds the current time based passcode to requests.
 */
class TimeBasedPasscodeInterceptor(
    tokenLocalDataSource: () -> TokenLocalDataSource,
    private val timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
) : Interceptor {
    private val tokenLocalDataSource by lazy(tokenLocalDataSource)
    /**
     * This is a custom getter, so each access blocks on the data source instead of caching a
     * value.
     */
    private val timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration?
        get() = runBlocking {
            tokenLocalDataSource.timeBasedPasscodeConfiguration()
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The configuration is read once per call here, and a null result sends the original
        // request.
        val request = timeBasedPasscodeConfiguration?.let { passcode ->
            chain.request().newBuilder()
                .addHeader(
                    name = "TOTPCode",
                    value = passcode.generateCode()
                ).build()
        }
            ?: chain.request()

        return chain.proceed(request)
    }

    /**
     * The stored secret and interval are passed to the generator, which produces the code.
     */
    private fun TimeBasedPasscodeConfiguration.generateCode() =
        timeBasedPasscodeGenerator.generateCode(secret, interval)
}
