/*
 * Loads dashboard ad content through two chained network calls: first a marketing token, then the
 * marketing document requested with that token. Only status 200 counts as success; other statuses
 * go to the error handler, and unreadable bodies also yield a left error. The document text is
 * returned together with its token.
 */
package com.welnemex.android.dashboard.usecase

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.right
import com.welnemex.android.dashboard.model.DashboardAdContent
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.network.DashboardAdError
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.network.NetworkMarketingTokenResponse
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import kotlin.text.Charsets

class GetDashboardAdUseCase(
    private val api: DashboardApi,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<DashboardCardId, Either<DashboardAdError, DashboardAdContent>>(dispatchers) {
    override suspend fun run(
        params: DashboardCardId
    ): Either<DashboardAdError, DashboardAdContent> {
        val tokenResponse = api.getMarketingToken().await()

        // Any code other than exactly 200, including other 2xx codes, stops here before the second
        // request.
        val token = if (tokenResponse.code != 200) {
            errorHandler.handleResponse(tokenResponse)
            return DashboardAdError.UnableToRetrieveToken.left()
        } else {
            // Parsing failures are caught rather than thrown, so a malformed token body also maps
            // to UnableToRetrieveToken.
            Either.catch {
                tokenResponse.body(NetworkMarketingTokenResponse::class.java)
            }.map {
                it.token
            }.getOrElse {
                return DashboardAdError.UnableToRetrieveToken.left()
            }
        }

        return retrieveAd(token)
    }

    private suspend fun retrieveAd(token: String): Either<DashboardAdError, DashboardAdContent> {
        val adResponse = api.getMarketingDocument(token).await()

        return if (adResponse.code != 200) {
            errorHandler.handleResponse(adResponse)
            DashboardAdError.UnableToRetrieveAd.left()
        } else {
            // Reading the body can still fail after a 200, and that failure is reported as
            // UnableToRetrieveAd.
            adResponse.stringBodyOrFailure()
                .fold(
                    { DashboardAdError.UnableToRetrieveAd.left() },
                    { DashboardAdContent(it, token).right() },
                )
        }
    }

    /**
     * Decodes the whole body stream as UTF-8 text and closes the reader through use, even when
     * reading throws.
     */
    private suspend inline fun WelnemexResponse.stringBodyOrFailure(): Either<Throwable, String> =
        Either.catch {
            bodyAsInputStream().reader(Charsets.UTF_8).use { it.readText() }
        }
}
