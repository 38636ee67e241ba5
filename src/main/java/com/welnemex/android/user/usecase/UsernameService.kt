/*
 * Calls the username endpoints for the current user and turns HTTP status codes into nested Either
 * results. Each call reads the current user's id, sends the request through the TaskManager
 * transformer and maps the response. A thrown error is passed to the error handler and turned into
 * GenericError, so these Singles emit a result rather than an error. Outer Right means success;
 * outer Left holds either a UsernameServiceError or a call-specific case, ValidationFailed or
 * InMemoMode. Status codes without a mapping are reported to the error handler through
 * genericError.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.network.UsernameBody
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.usecase.UsernameServiceError.CommonError
import com.welnemex.android.user.usecase.UsernameServiceError.UsernameInvalid

import io.reactivex.Single

class UsernameService(
    private val api: UserApi,
    private val taskManager: TaskManager,
    private val errorHandler: DefaultApiErrorHandler,
    private val userDao: UserDao
) {
    fun validateUsername(username: String): Single<Either<Either<UsernameServiceError, ValidationFailed>, UsernameSuccess>> =
        api.validateUsername(userDao.requireCurrentUserWelnemexId(), UsernameBody(username))
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { handleValidationResponse(it) }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { CommonError.GenericError.toValidateUsernameResult() }

    fun getUsernameRules(): Single<Either<CommonError, GetUsernameRulesSuccess>> =
        api.getUsernameRules(userDao.requireCurrentUserWelnemexId())
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // Only 200 counts as success, and its body is parsed as GetUsernameRulesSuccess;
                // every other code goes through the shared mapping.
                if (it.code == 200) {
                    it.body(GetUsernameRulesSuccess::class.java).right()
                } else {
                    handleCommonErrors(it).left()
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { CommonError.GenericError.left() }

    fun updateUsername(newUsername: String): Single<Either<Either<UsernameServiceError, ServiceUnavailableError.InMemoMode>, UsernameSuccess>> =
        api.updateUsername(userDao.requireCurrentUserWelnemexId(), UsernameBody(newUsername))
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { handleUsernameResponse(it) }
            .doOnSuccess { result ->
                result.map {
                    // Either.map runs only on Right, so the stored user is renamed only after a
                    // 204.
                    updateUsernameLocally(newUsername)
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { CommonError.GenericError.toUsernameResult() }

    /**
     * Handles the statuses shared by all three calls; for example, 404 becomes UserNotFound and
     * 500 becomes GenericError after being reported.
     */
    private fun handleCommonErrors(response: WelnemexResponse): CommonError {
        return when (response.code) {
            401 -> CommonError.Unauthorized
            403 -> CommonError.ChangeUsernameNotAvailable
            404 -> CommonError.UserNotFound
            else -> {
                genericError(response)
            }
        }
    }

    private fun handleUsernameResponse(response: WelnemexResponse): Either<Either<UsernameServiceError, ServiceUnavailableError.InMemoMode>, UsernameSuccess> =
        when (response.code) {
            204 -> UsernameSuccess.right()
            // A 400 body is kept only when its type is "ViolatesRules"; any other type, null
            // included, becomes a reported GenericError.
            400 -> (response.body(UsernameInvalid::class.java).takeIfViolatesRules() ?: genericError(response)).toUsernameResult()
            // A 503 whose body is InMemoMode becomes an inner Right; any other 503 body goes to
            // handleCommonErrors, which falls through to a generic error.
            503 -> response.body(ServiceUnavailableError::class.java)
                .isMemoMode()
                ?.let { it.toUsernameResult() }
                ?: handleCommonErrors(response).toUsernameResult()
            else -> handleCommonErrors(response).toUsernameResult()
        }

    private fun handleValidationResponse(response: WelnemexResponse): Either<Either<UsernameServiceError, ValidationFailed>, UsernameSuccess> =
        when (response.code) {
            204 -> UsernameSuccess.right()
            // 501 is not an error here: it is returned as ValidationFailed in the inner Right.
            501 -> ValidationFailed.toValidateUsernameResult()
            400 -> (response.body(UsernameInvalid::class.java).takeIfViolatesRules()
                ?: genericError(response)).toValidateUsernameResult()
            else -> handleCommonErrors(response).toValidateUsernameResult()
        }

    /**
     * Reports the response before returning, so every unmapped status reaches the error handler
     * exactly once.
     */
    private fun genericError(welnemexResponse: WelnemexResponse): CommonError {
        errorHandler.handleResponse(welnemexResponse)
        return CommonError.GenericError
    }

    /**
     * Copies the current user with the new username and writes that copy back through the DAO.
     */
    private fun updateUsernameLocally(newUsername: String) = userDao.requireCurrentUser().let {
        userDao.updateUser(it.copy(username = newUsername))
    }
}

/**
 * In the outer Either, Left is a failure: an inner Left is a UsernameServiceError and an inner Right
 * is ValidationFailed.
 */
typealias ValidateUsernameResult = Either<Either<UsernameServiceError, ValidationFailed>, UsernameSuccess>

/**
 * In the outer Either, Left is a failure: an inner Left is a UsernameServiceError and an inner Right
 * is InMemoMode.
 */
typealias UsernameResult = Either<Either<UsernameServiceError, ServiceUnavailableError.InMemoMode>, UsernameSuccess>

/**
 * Returns null for any other type, so callers use ?: to fall back.
 */
internal fun UsernameServiceError.UsernameInvalid.takeIfViolatesRules(): UsernameServiceError.UsernameInvalid? =
    this.takeIf { it.type == "ViolatesRules" }

fun ServiceUnavailableError.isMemoMode(): ServiceUnavailableError.InMemoMode? =
    this as? ServiceUnavailableError.InMemoMode

/**
 * For example, GenericError gives Left(Left(GenericError)), while ValidationFailed below gives
 * Left(Right(ValidationFailed)).
 */
fun UsernameServiceError.toValidateUsernameResult() : ValidateUsernameResult = this.left().left()

fun ValidationFailed.toValidateUsernameResult() : ValidateUsernameResult = this.right().left()

fun ServiceUnavailableError.InMemoMode.toUsernameResult() : UsernameResult = this.right().left()

fun UsernameServiceError.toUsernameResult() : UsernameResult = this.left().left()
