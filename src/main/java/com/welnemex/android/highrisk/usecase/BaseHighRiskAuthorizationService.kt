/*
 * Runs high-risk authorization against HighRiskApi for the current user, read fresh from the
 * userId lambda on each call. The check call reports whether a username/password challenge is
 * pending. The request call submits the credentials and, on success, stores the returned
 * Authorization header as the high-priority JWT. Both calls go through the TaskManager transformer
 * and map HTTP status codes onto sealed results.
 */
package com.welnemex.android.highrisk.usecase

import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.highrisk.network.NetworkCredentials
import com.welnemex.android.highrisk.network.NetworkHighRiskAuthorizationRequest
import com.welnemex.android.highrisk.network.NetworkHighRiskChallengeResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.body
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class BaseHighRiskAuthorizationService(
    val api: HighRiskApi,
    val userId: () -> UserId,
    val tokenLocalDataSource: TokenLocalDataSource,
    val timeProvider: DateUtil.CurrentTimeProvider,
    val bus: GripBus,
    val taskManager: TaskManager,
    val errorHandler: DefaultApiErrorHandler
) : HighRiskAuthorizationService {

    override fun checkHighRiskAuthorization(): Single<HighRiskCheckResult> {
        return api.highRiskAuthorizationCheck(userId().id)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // 204 means no challenge is pending; 202 carries a challenge body whose type
                // decides the result.
                when (it.code) {
                    204 -> HighRiskCheckResult.NoChallenge
                    202 -> {
                        // Any exception thrown while parsing here travels to doOnError below and
                        // ends as GenericError.
                        val networkChallenge = it.body(NetworkHighRiskChallengeResponse.serializer())

                        // Only MUST_VERIFY_USERNAME_PASSWORD is recognised; any other challenge
                        // type yields GenericError without calling the error handler.
                        when (networkChallenge.challengeType) {
                            "MUST_VERIFY_USERNAME_PASSWORD" -> HighRiskCheckResult.MustVerifyUsernamePassword
                            else -> HighRiskCheckResult.GenericError
                        }
                    }
                    else -> {
                        // Other status codes, for example 500, are passed to the shared handler
                        // before collapsing to GenericError.
                        errorHandler.handleResponse(it)
                        HighRiskCheckResult.GenericError
                    }
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { HighRiskCheckResult.GenericError }
    }

    override fun requestHighRiskAuthorization(request: HighRiskAuthorizationRequest): Single<HighRiskRequestResult> {
        return api.highRiskAuthorizationRequest(userId().id, request.toNetwork())
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    // A 204 counts as success only if the Authorization header carries the new
                    // JWT; without it the result is GenericError and the handler is not called.
                    204 -> it.headers["Authorization"]?.let { jwt ->
                        runBlocking {
                            // runBlocking holds the map's thread until the token and its
                            // elapsed-realtime stamp are saved, so Success is emitted only after
                            // storage.
                            tokenLocalDataSource.updateHighPriorityJwt(jwt, timeProvider.elapsedRealtime())
                        }
                        HighRiskRequestResult.Success
                    } ?: HighRiskRequestResult.GenericError
                    401 -> HighRiskRequestResult.Unauthorized
                    // A 403 body is read for its reason: Locked maps to Locked, while any other
                    // reason is handed to the error handler.
                    403 -> when (it.body<ForbiddenResponseBody>().reason) {
                        ForbiddenReason.Locked -> HighRiskRequestResult.Locked
                        else -> {
                            errorHandler.handleResponse(it)
                            HighRiskRequestResult.GenericError
                        }
                    }
                    else -> {
                        errorHandler.handleResponse(it)
                        HighRiskRequestResult.GenericError
                    }
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { HighRiskRequestResult.GenericError }
    }

    /**
     * Only the username and password go into the network body.
     */
    private fun HighRiskAuthorizationRequest.toNetwork(): NetworkHighRiskAuthorizationRequest {
        return NetworkHighRiskAuthorizationRequest(NetworkCredentials(username, password))
    }
}
