/*
 * Patches the current user's preferred name on the server and, only when the server answers 204,
 * writes the same value to the local user record. A null name is passed into the request body as
 * it is. A 400 is decoded as a structured error body so that a disallowed-characters rejection can
 * be told apart from other bad requests. Any other status goes to the default error handler and is
 * reported as a generic error.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.model.MissingOrMalformedJsonErrorCode
import com.welnemex.android.network.model.MissingOrMalformedJsonResponseBody
import com.welnemex.android.user.network.PatchUserBody
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdatePreferredNameUseCase(
    private val api: UserApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val userDao: UserDao,
    dispatchers: DispatcherProvider,
) : SingleUseCase<String?, UpdatePreferredNameUseCase.Result>(dispatchers) {

    enum class Result {
        SUCCESS,
        DISALLOWED_CHARACTERS_ERROR,
        GENERIC_ERROR,
    }

    override suspend fun run(preferredName: String?): Result {
        val id = userDao.requireCurrentUserWelnemexId()
        val patchUserRequestBody = PatchUserBody(preferredName = preferredName)
        val response = api.patchUser(
            userId = id,
            patchUserBody = patchUserRequestBody,
        ).await()
        return when (response.code) {
            204 -> {
                // Local state changes only after the server confirms, so a failed request never
                // leaves the local name ahead of the server's.
                userDao.updateUserPreferredName(preferredName)
                Result.SUCCESS
            }
            400 -> {
                val errorBody =
                    response.body(MissingOrMalformedJsonResponseBody.serializer())
                // Only this one error code maps to a specific result; every other 400 error code
                // falls back to GENERIC_ERROR, and the 400 path skips the default error handler.
                return if (errorBody.errorCode == MissingOrMalformedJsonErrorCode.DisallowedCharacters) {
                    Result.DISALLOWED_CHARACTERS_ERROR
                } else {
                    Result.GENERIC_ERROR
                }
            }
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                Result.GENERIC_ERROR
            }
        }
    }
}
