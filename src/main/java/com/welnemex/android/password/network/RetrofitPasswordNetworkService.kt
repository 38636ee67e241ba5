/*
 * Turns the password endpoints' HTTP responses into sealed result types for the use cases. Each
 * method builds its request body with the body's serializer when one is needed, awaits the
 * PasswordApi call, then switches on the status code. Response bodies are decoded inside
 * Either.catch, so a body that fails to decode becomes the Error result rather than a thrown
 * exception. Status codes without their own branch go to the injected DefaultApiErrorHandler and
 * then return Error. The class keeps no state beyond its two dependencies.
 */
package com.welnemex.android.password.network

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.toRequestBody
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult

class RetrofitPasswordNetworkService(
    private val api: PasswordApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : PasswordNetworkService {

    override suspend fun validatePassword(password: String): ValidatePasswordResult {
        // The raw password is sent in a ValidatePasswordBody encoded with its generated
        // serializer, and nothing is checked locally before the call.
        val response =
            api.validatePassword(ValidatePasswordBody(password).toRequestBody(ValidatePasswordBody.serializer())).await()
        return when (response.code) {
            // 204 No Content - password is valid
            204 -> ValidatePasswordResult.PasswordValid
            // 400 Bad Request - validation error, provides required content response
            400 -> {
                // If the 400 body cannot be decoded, the left branch of the fold yields Error, not
                // PasswordInvalid with an empty rule list.
                Either.catch { response.body(ValidatePasswordErrorResult.serializer()) }.fold(
                    { ValidatePasswordResult.Error },
                    { error -> ValidatePasswordResult.PasswordInvalid(error.violatedRules) },
                )
            }
            // 501 Not Implemented
            501 -> ValidatePasswordResult.ValidationNotAvailableForUser
            else -> {
                // The handler is called only for its side effects; its result is discarded and the
                // caller always receives Error.
                defaultApiErrorHandler.handleResponse(response)
                ValidatePasswordResult.Error
            }
        }
    }

    //region get password rules
    override suspend fun getPasswordRules(): GetPasswordRulesResult {
        val response = api.getPasswordRules().await()
        return when (response.code) {
            // 200 OK - provides required content response
            200 -> {
                // A 200 whose body fails to decode is reported as Error, so Success always carries
                // decoded rules.
                Either.catch { response.body(GetPasswordRulesApiResult.serializer()) }.fold(
                    { GetPasswordRulesResult.Error },
                    { result -> GetPasswordRulesResult.Success(result.rules) },
                )
            }
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                GetPasswordRulesResult.Error
            }
        }
    }
    //endregion

    //region change password
    override suspend fun changePassword(
        newPassword: String,
        oldPassword: String,
    ): ChangePasswordResult {
        val response =
            api.updatePassword(
                UpdatePasswordBody(newPassword = newPassword, oldPassword = oldPassword)
                    .toRequestBody(UpdatePasswordBody.serializer())
            )
                .await()
        return when (response.code) {
            // 204 No Content - update password success
            204 -> ChangePasswordResult.Success
            // 400 Bad Request - validation error, provides required content response
            400 -> {
                Either.catch { response.body(UpdatePasswordErrorResult.serializer()) }.fold(
                    { ChangePasswordResult.Error },
                    { result ->
                        ChangePasswordResult.PasswordInvalid(
                            result.oldPasswordInvalid,
                            result.violatedRules ?: emptyList()
                        )
                    },
                )
            }
            // 503 Service Unavailable - memo mode is reported through the error type
            503 -> {
                Either.catch { response.body(ServiceUnavailableError.serializer()) }.fold(
                    { ChangePasswordResult.Error },
                    { result ->
                        if ("memoMode" == result.type) ChangePasswordResult.MemoMode else ChangePasswordResult.Error
                    },
                )
            }
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                ChangePasswordResult.Error
            }
        }
    }
    //endregion
}
