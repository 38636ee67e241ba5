/*
 * Builds a Glide URL whose request carries the stored JWT, a time-based passcode and the app's
 * user agent. The token and passcode configuration are read once, when the URL is created. The
 * lazy header factories run when Glide asks for the headers, so the passcode is generated at
 * request time.
 */
package com.welnemex.android.common.ui

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaderFactory
import com.bumptech.glide.load.model.LazyHeaders

class AuthenticatedGlideUrlFactory(
    private val tokenLocalDataSource: TokenLocalDataSource,
    private val timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator) {

    suspend fun createAuthenticatedUrl(url: String): GlideUrl {
        val jwt = tokenLocalDataSource.jwt()
        val timeBasedPasscodeConfiguration = tokenLocalDataSource.timeBasedPasscodeConfiguration()

        val headers = LazyHeaders.Builder()
            .addHeader("Authorization", LazyHeaderFactory { jwt })
            .addHeader("TOTPCode", LazyHeaderFactory { timeBasedPasscodeConfiguration?.let { timeBasedPasscodeGenerator.generateCode(it.secret, it.interval) } })
            .addHeader("User-Agent", ApiServiceVariables.userAgent)
            .build()

        return GlideUrl(url, headers)
    }
}
