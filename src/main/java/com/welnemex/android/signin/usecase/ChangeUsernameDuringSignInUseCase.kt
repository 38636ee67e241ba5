/*
 * Sends a new username mid-login and turns the HTTP reply into a ChangeUsernameDuringSignInResult.
 * The status code picks which body type is parsed: 200 a finished login, 202 a further required
 * step, 400 username rule violations, 403 account state, and 503 a service-unavailable reason. A
 * body that fails to parse or has an unexpected type becomes GenericError instead of throwing.
 * SignInSuccessProcessor gets the login only on a 200 with no matching local user. Unlisted
 * statuses go to DefaultApiErrorHandler before GenericError is returned.
 */
package com.welnemex.android.signin.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Some

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.signin.network.LoginResponse
import com.welnemex.android.signin.network.ServiceUnavailableError
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.user.network.UsernameBody
import com.welnemex.android.user.usecase.UsernameServiceError

public class ChangeUsernameDuringSignInUseCase(
    private val api: SignInApi,
    private val handler: DefaultApiErrorHandler,
    private val existingSignedInUserDetector: ExistingSignedInUserDetector,
    private val signInSuccessProcessor: SignInSuccessProcessor,
) {
    /**
     * params is the requested username, wrapped in UsernameBody. Each body parse is wrapped in
     * Either.catch, so a malformed body maps to GenericError instead of propagating.
     */
    public suspend fun run(params: String): ChangeUsernameDuringSignInResult {
        val response = api.changeUsernameDuringLogin(UsernameBody(params)).await()
        return when (response.code) {
            200 -> {
                // Anything other than a successful login body counts as an error here
                val loginResponse = Either.catch { response.body(LoginResponse::class.java) }
                    .fold({ return ChangeUsernameDuringSignInResult.GenericError }, { it as? LoginResponse.Successful })
                    ?: return ChangeUsernameDuringSignInResult.GenericError

                // The local-user check runs before any processing. On a match the caller gets that
                // local id and processSuccess is never called.
                when (val localUserId = existingSignedInUserDetector.findExistingSignedInUserWithUserId(loginResponse.user)) {
                    is Some -> ChangeUsernameDuringSignInResult.ExistingUserFound(localUserId = localUserId.value)
                    is None -> {
                        // The JWT is read from the response itself, not the parsed body.
                        processSuccess(loginResponse, response.jwt())
                        ChangeUsernameDuringSignInResult.Success
                    }
                }
            }
            202 -> {
                // A parse failure yields null and falls to else, as does a Successful body
                // arriving with 202.
                when (val loginResponse = Either.catch { response.body(LoginResponse::class.java) }.fold({ null }, { it })) {
                    is LoginResponse.MustAnswerQuestions ->
                        ChangeUsernameDuringSignInResult.MustAnswerQuestions(loginResponse.questions)
                    is LoginResponse.MustSetUp2fa ->
                        ChangeUsernameDuringSignInResult.MustSetup2fa
                    is LoginResponse.MustVerifyOob ->
                        ChangeUsernameDuringSignInResult.MustVerifyOob
                    is LoginResponse.MustChooseOobChannel ->
                        ChangeUsernameDuringSignInResult.MustChooseOobChannel(loginResponse.options)
                    is LoginResponse.MustChangePassword ->
                        ChangeUsernameDuringSignInResult.MustChangePassword
                    is LoginResponse.MustChangeUsername ->
                        ChangeUsernameDuringSignInResult.MustChangeUsername
                    else -> ChangeUsernameDuringSignInResult.GenericError
                }
            }
            400 -> {
                // Only type "ViolatesRules" is surfaced with its rule list; any other type or an
                // unparseable body gives GenericError.
                when (val error = Either.catch { response.body(UsernameServiceError.UsernameInvalid::class.java) }.fold({ null }, { it })) {
                    is UsernameServiceError.UsernameInvalid -> {
                        when (error.type) {
                            "ViolatesRules" -> ChangeUsernameDuringSignInResult.UsernameInvalid(error.violatedRules)
                            else -> ChangeUsernameDuringSignInResult.GenericError
                        }
                    }
                    else -> ChangeUsernameDuringSignInResult.GenericError
                }
            }
            403 -> {
                when (val errorBody = Either.catch { response.body(ForbiddenResponseBody::class.java) }.fold({ null }, { it })) {
                    is ForbiddenResponseBody -> {
                        // Only Dormant and Locked are told apart; every other reason becomes
                        // GenericError.
                        when (errorBody.reason) {
                            ForbiddenReason.Dormant ->
                                ChangeUsernameDuringSignInResult.AccountDormant
                            ForbiddenReason.Locked ->
                                ChangeUsernameDuringSignInResult.AccountLocked
                            else -> ChangeUsernameDuringSignInResult.GenericError
                        }
                    }
                    else -> ChangeUsernameDuringSignInResult.GenericError
                }
            }
            503 -> {
                when (val error = Either.catch { response.body(ServiceUnavailableError::class.java) }.fold({ null }, { it })) {
                    is ServiceUnavailableError -> {
                        // The match is exact and case-sensitive, so a type such as "MemoMode"
                        // still gives GenericError.
                        when (error.type) {
                            "memoMode" -> ChangeUsernameDuringSignInResult.MemoMode
                            else -> ChangeUsernameDuringSignInResult.GenericError
                        }
                    }
                    else -> ChangeUsernameDuringSignInResult.GenericError
                }
            }
            else -> {
                // Unlisted statuses such as 401 or 500 are passed to the shared handler first. Its
                // result is ignored, and the caller always sees GenericError.
                handler.handleResponse(response)
                ChangeUsernameDuringSignInResult.GenericError
            }
        }
    }

    /**
     * Unpacks the successful login and forwards it with the JWT. The processor takes user,
     * passcode configuration, primary institution id, JWT, then task id. This differs from the
     * order the locals are read here, so keep the call's argument order when editing.
     */
    private suspend fun processSuccess(
        success: LoginResponse.Successful,
        jwt: String,
    ) {
        val user = success.user
        val timeBasedPasscodeConfiguration = success.timeBasedPasscodeConfiguration
        val taskId = success.taskId
        val primaryInstitutionId = success.primaryInstitutionId
        signInSuccessProcessor.processSuccess(user, timeBasedPasscodeConfiguration, primaryInstitutionId, jwt, taskId)
    }
}
