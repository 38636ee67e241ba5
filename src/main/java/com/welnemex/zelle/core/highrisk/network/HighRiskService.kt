/*
 * Runs the high risk flow over HighRiskApi: a check that reports whether a challenge is needed,
 * and a request that submits the challenge answer. Each method awaits the Deferred response, then
 * maps its status code to a sealed result. Codes it does not expect go to the fallback error
 * handler, and caught non-fatal exceptions become Error.
 */
package com.welnemex.zelle.core.highrisk.network

import arrow.core.nonFatalOrThrow
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.utils.DateUtil
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler

class HighRiskService(
    private val highRiskApi: HighRiskApi,
    private val timeProvider: DateUtil.CurrentTimeProvider,
    private val fallbackErrorHandler: FallbackErrorHandler,
    private val highRiskSuccessHandler: suspend (Long, WelnemexResponse) -> Boolean,
) {
    /**
     * Checks whether the user must pass a high risk challenge.
     */
    suspend fun checkHighRiskAuthorization(userId: UserId): HighRiskCheckResult = try {
        // Only the raw id string of the UserId wrapper goes into the path.
        val response = highRiskApi.highRiskAuthorizationCheck(userId.id).await()
        when (response.code) {
            202 -> {
                val responseBody: NetworkHighRiskAuthorizationChallengeResponse =
                    response.body(NetworkHighRiskAuthorizationChallengeResponse::class.java)
                // Only this exact challenge type is recognised; any other value in a 202 body maps
                // to Error.
                if (responseBody.challengeType == "MUST_VERIFY_USERNAME_PASSWORD") {
                    HighRiskCheckResult.MustVerifyUsernamePassword
                } else {
                    HighRiskCheckResult.Error
                }
            }
            204 -> HighRiskCheckResult.NoChallenge
            else -> if (fallbackErrorHandler.handle(response)) {
                HighRiskCheckResult.HandledError
            } else {
                HighRiskCheckResult.Error
            }
        }
    } catch (e: Throwable) {
        // Arrow rethrows fatal throwables here, including coroutine cancellation, so only
        // non-fatal ones become Error.
        e.nonFatalOrThrow()
        HighRiskCheckResult.Error
    }

    /**
     * Where high risk actions are performed.
     */
    suspend fun requestHighRiskAuthorization(
        userId: UserId,
        request: NetworkHighRiskAuthorizationRequest,
    ): HighRiskRequestResult = try {
        // The monotonic clock is read before sending, so the success handler gets the send time,
        // not the time the response arrived.
        val requestSentMillis = timeProvider.elapsedRealtime()
        val response = highRiskApi.highRiskAuthorizationRequest(userId.id, request).await()

        when (response.code) {
            // A 204 by itself is not enough: the injected success handler must also return true
            // for the send time and response, or the result is Error.
            204 ->
                // The high risk action succeeded
                if (highRiskSuccessHandler(
                        requestSentMillis,
                        response,
                    )
                ) {
                    HighRiskRequestResult.Success
                } else {
                    HighRiskRequestResult.Error
                }
            // The user failed the high risk challenge
            401 ->
                HighRiskRequestResult.IncorrectChallengeAnswer
            else -> if (fallbackErrorHandler.handle(response)) {
                HighRiskRequestResult.HandledError
            } else {
                HighRiskRequestResult.Error
            }
        }
    } catch (e: Throwable) {
        e.nonFatalOrThrow()
        HighRiskRequestResult.Error
    }
}
