/*
 * Turns the sign-in network calls into typed result values for the login flow. Each public method
 * calls one SignInApi endpoint, passes the Single through the TaskManager transformer, then maps
 * the HTTP status code and decoded body to a sealed result; any error in the stream becomes that
 * result's generic error value. signIn, answerQuestions and changePassword share the same 200
 * path: if a user with the returned id is already signed in, the result reports that user's id;
 * otherwise processSuccess hands the login data and JWT to signInSuccessProcessor. A 202 in any
 * flow carries the next challenge the user must complete. Only signIn deletes the stored JWT, and
 * it does so when the Single is subscribed.
 */
package com.welnemex.android.signin.usecase

import arrow.core.getOrElse
import com.welnemex.android.network.body
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.password.network.GetPasswordRulesApiResult
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.network.UpdatePasswordErrorResult
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.password.network.ValidatePasswordErrorResult
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.network.AnswerQuestionsRequest
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.LoginResponse
import com.welnemex.android.signin.network.ServiceUnavailableError
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.network.toNetworkChannelSelection
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/**
 * Implements SignInService over SignInApi. The detector decides between an existing-user result
 * and finishing the login, and the success processor receives the completed login. No state is
 * kept between calls apart from what these collaborators hold.
 */
class BaseSignInService(
    val api: SignInApi,
    val tokenLocalDataSource: TokenLocalDataSource,
    val existingSignedInUserDetector: ExistingSignedInUserDetector,
    val taskManager: TaskManager,
    val signInSuccessProcessor: SignInSuccessProcessor,
) : SignInService {

    /**
     * Starts a login. Because deletion runs in doOnSubscribe, every subscription clears the stored
     * JWT, including a resubscription after an error. No token from an earlier session remains
     * while the request runs.
     */
    override fun signIn(credentials: LoginNetworkRequest): Single<SignInResult> =
        api.signIn(credentials)
            .doOnSubscribe {
                // blocks this thread until the JWT is deleted
                runBlocking {
                    // deleteJwt is a suspend call. runBlocking lets it run inside the synchronous
                    // doOnSubscribe callback.
                    tokenLocalDataSource.deleteJwt()
                }
            }
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // The status code alone picks the result family. The body is decoded only inside
                // the branch that needs it. Any code not listed, for example 500, gives
                // GenericError.
                when (it.code) {
                    200 -> {
                        // The cast assumes every 200 body decodes as Successful. If it does not,
                        // the ClassCastException reaches onErrorReturn and the caller gets
                        // GenericError.
                        val success = it.body<LoginResponse>() as LoginResponse.Successful

                        // If the detector finds a signed-in user with this id, the result is
                        // ExistingUserFound with that uuid, and processSuccess is not called for
                        // this response.
                        existingSignedInUserDetector.findExistingSignedInUserWithUserId(success.user)
                            .map<SignInResult> { uuid ->
                                SignInResult.ExistingUserFound(uuid)
                            }
                            .getOrElse {
                                // processSuccess is a suspend function, so this blocks the mapping
                                // thread until it finishes. If it throws, onErrorReturn turns the
                                // result into GenericError.
                                runBlocking {
                                    processSuccess(success, it.jwt())
                                }
                                SignInResult.Success
                            }
                    }

                    // A 202 means the login is not finished. Each challenge subtype becomes a
                    // matching result, and the question and option lists are passed through
                    // unchanged. Any other subtype becomes GenericError.
                    202 -> when (val challenge = it.body<LoginResponse>()) {
                        is LoginResponse.MustAnswerQuestions -> SignInResult.MustAnswerQuestions(challenge.questions)
                        is LoginResponse.MustSetUp2fa -> SignInResult.MustSetup2fa
                        is LoginResponse.MustVerifyOob -> SignInResult.MustVerifyOob
                        is LoginResponse.MustChooseOobChannel -> SignInResult.MustChooseOobChannel(challenge.options)
                        is LoginResponse.MustChangePassword -> SignInResult.MustChangePassword
                        is LoginResponse.MustChangeUsername -> SignInResult.MustChangeUsername
                        else -> SignInResult.GenericError
                    }

                    // An HTTP 401 and a 403 with reason IncorrectCredentials both give
                    // BadCredentials.
                    401 -> SignInResult.BadCredentials

                    // A 403 carries its cause in ForbiddenResponseBody.reason. The else branch
                    // covers any reason not listed here.
                    403 -> when (it.body<ForbiddenResponseBody>().reason) {
                        ForbiddenReason.Dormant -> SignInResult.AccountDormant
                        ForbiddenReason.Locked -> SignInResult.AccountLocked
                        ForbiddenReason.IncorrectCredentials -> SignInResult.BadCredentials
                        ForbiddenReason.CashManagementUsersNotAllowed -> SignInResult.CashManagementUsersNotAllowed
                        ForbiddenReason.RecoverableServerError -> SignInResult.RecoverableServerError
                        ForbiddenReason.TimedOut -> SignInResult.TimedOut
                        ForbiddenReason.UnrecoverableServerError -> SignInResult.UnrecoverableServerError
                        ForbiddenReason.NotRecognizedByClient -> SignInResult.GenericError
                        else -> SignInResult.GenericError
                    }

                    // Here 503 is always UnrecoverableServerError, and the body is not read.
                    // changePassword instead inspects the 503 body type.
                    503 -> SignInResult.UnrecoverableServerError

                    else -> SignInResult.GenericError
                }
            }
            .onErrorReturn { SignInResult.GenericError }

    /**
     * Same flow as signIn, but the stored JWT is not deleted first. A 400 has its own meaning in
     * this flow.
     */
    override fun answerQuestions(request: AnswerQuestionsRequest): Single<AnswerQuestionsResult> =
        api.answerQuestions(request)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    200 -> {
                        val success = it.body<LoginResponse>() as LoginResponse.Successful

                        existingSignedInUserDetector.findExistingSignedInUserWithUserId(success.user)
                            .map<AnswerQuestionsResult> { uuid ->
                                AnswerQuestionsResult.ExistingUserFound(uuid)
                            }
                            .getOrElse {
                                runBlocking {
                                    processSuccess(success, it.jwt())
                                }
                                AnswerQuestionsResult.Success
                            }
                    }

                    202 -> when (val challenge = it.body<LoginResponse>()) {
                        is LoginResponse.MustAnswerQuestions -> AnswerQuestionsResult.MustAnswerQuestions(challenge.questions)
                        is LoginResponse.MustSetUp2fa -> AnswerQuestionsResult.MustSetup2fa
                        is LoginResponse.MustVerifyOob -> AnswerQuestionsResult.MustVerifyOob
                        is LoginResponse.MustChooseOobChannel -> AnswerQuestionsResult.MustChooseOobChannel(challenge.options)
                        is LoginResponse.MustChangePassword -> AnswerQuestionsResult.MustChangePassword
                        is LoginResponse.MustChangeUsername -> AnswerQuestionsResult.MustChangeUsername
                        else -> AnswerQuestionsResult.GenericError
                    }

                    // A 400 here means the account has no security questions set up; it does not
                    // mean the request was malformed.
                    400 -> AnswerQuestionsResult.NoQuestionsSetup

                    401 -> AnswerQuestionsResult.WrongAnswers

                    403 -> when (it.body<ForbiddenResponseBody>().reason) {
                        // Dormant and Locked share one result in this flow. signIn keeps them
                        // apart.
                        ForbiddenReason.Dormant, ForbiddenReason.Locked -> AnswerQuestionsResult.AccountDormantOrLocked
                        ForbiddenReason.RecoverableServerError -> AnswerQuestionsResult.RecoverableServerError
                        ForbiddenReason.TimedOut -> AnswerQuestionsResult.TimedOut
                        ForbiddenReason.UnrecoverableServerError -> AnswerQuestionsResult.UnrecoverableServerError
                        else -> AnswerQuestionsResult.GenericError
                    }

                    else -> AnswerQuestionsResult.GenericError
                }
            }
            .onErrorReturn { AnswerQuestionsResult.GenericError }

    /**
     * Submits the chosen channel after it is converted with toNetworkChannelSelection. There is no
     * 200 branch, so a 200 falls to else and gives GenericError.
     */
    override fun selectSignInOption(option: LoginOption): Single<SelectLoginOptionResult> =
        api.selectSignInOption(option.toNetworkChannelSelection())
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    202 -> when (val challenge = it.body<LoginResponse>()) {
                        is LoginResponse.MustAnswerQuestions -> SelectLoginOptionResult.MustAnswerQuestions(challenge.questions)
                        is LoginResponse.MustSetUp2fa -> SelectLoginOptionResult.MustSetup2fa
                        is LoginResponse.MustVerifyOob -> SelectLoginOptionResult.MustVerifyOob
                        is LoginResponse.MustChooseOobChannel -> SelectLoginOptionResult.MustChooseOobChannel(challenge.options)
                        is LoginResponse.MustChangePassword -> SelectLoginOptionResult.MustChangePassword
                        is LoginResponse.MustChangeUsername -> SelectLoginOptionResult.MustChangeUsername
                        is LoginResponse.NotRecognizedByClient -> SelectLoginOptionResult.GenericError
                        else -> SelectLoginOptionResult.GenericError
                    }

                    // For 403, any reason not listed throws IllegalStateException. The exception
                    // is caught by onErrorReturn, so the caller still receives GenericError.
                    403 -> it.body<ForbiddenResponseBody>().let {
                        when (it.reason) {
                            ForbiddenReason.RecoverableServerError -> SelectLoginOptionResult.RecoverableServerError
                            ForbiddenReason.TimedOut -> SelectLoginOptionResult.TimedOut
                            ForbiddenReason.UnrecoverableServerError -> SelectLoginOptionResult.UnrecoverableServerError
                            ForbiddenReason.Locked, ForbiddenReason.Dormant -> SelectLoginOptionResult.AccountDormantOrLocked
                            ForbiddenReason.NotRecognizedByClient -> SelectLoginOptionResult.GenericError
                            else -> throw IllegalStateException("Unexpected error code for /login/oob/channel:  ${it.reason}")
                        }
                    }

                    else -> SelectLoginOptionResult.GenericError
                }
            }
            .onErrorReturn { SelectLoginOptionResult.GenericError }

    /**
     * Submits a new password during login. The 200 and 202 paths match signIn, and 400 and 503
     * have their own bodies.
     */
    override fun changePassword(updatePassword: UpdatePasswordBody): Single<ChangePasswordResult> =
        api.changePasswordDuringLogin(updatePassword)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    200 -> {
                        val success = it.body<LoginResponse>() as LoginResponse.Successful

                        existingSignedInUserDetector.findExistingSignedInUserWithUserId(success.user)
                            .map<ChangePasswordResult> { uuid ->
                                ChangePasswordResult.ExistingUserFound(uuid)
                            }
                            .getOrElse {
                                runBlocking {
                                    processSuccess(success, it.jwt())
                                }
                                ChangePasswordResult.Success
                            }
                    }

                    202 -> when (val challenge = it.body<LoginResponse>()) {
                        is LoginResponse.MustAnswerQuestions -> ChangePasswordResult.MustAnswerQuestions(challenge.questions)
                        is LoginResponse.MustSetUp2fa -> ChangePasswordResult.MustSetup2fa
                        is LoginResponse.MustVerifyOob -> ChangePasswordResult.MustVerifyOob
                        is LoginResponse.MustChooseOobChannel -> ChangePasswordResult.MustChooseOobChannel(challenge.options)
                        is LoginResponse.MustChangePassword -> ChangePasswordResult.MustChangePassword
                        is LoginResponse.MustChangeUsername -> ChangePasswordResult.MustChangeUsername
                        else -> ChangePasswordResult.GenericError
                    }

                    // A null violatedRules becomes an empty list, so PasswordInvalid always
                    // carries a list. For example, a body with oldPasswordInvalid true and no
                    // rules gives PasswordInvalid(true, []).
                    400 -> it.body<UpdatePasswordErrorResult>().let {
                        ChangePasswordResult.PasswordInvalid(it.oldPasswordInvalid, it.violatedRules ?: emptyList())
                    }

                    403 -> it.body<ForbiddenResponseBody>().let {
                        when (it.reason) {
                            ForbiddenReason.Dormant -> ChangePasswordResult.AccountDormant
                            ForbiddenReason.Locked -> ChangePasswordResult.AccountLocked
                            // Unlike signIn, IncorrectCredentials gives GenericError here rather
                            // than BadCredentials.
                            ForbiddenReason.IncorrectCredentials -> ChangePasswordResult.GenericError

                            ForbiddenReason.RecoverableServerError -> ChangePasswordResult.RecoverableServerError
                            ForbiddenReason.TimedOut -> ChangePasswordResult.TimedOut
                            ForbiddenReason.UnrecoverableServerError -> ChangePasswordResult.UnrecoverableServerError

                            ForbiddenReason.NotRecognizedByClient -> ChangePasswordResult.GenericError
                            else -> throw IllegalStateException("Unexpected error code for /password:  ${it.reason}")
                        }
                    }

                    // A 503 whose body type is exactly "memoMode" gives MemoMode. Any other type
                    // gives GenericError.
                    503 -> when (it.body<ServiceUnavailableError>().type) {
                        "memoMode" -> ChangePasswordResult.MemoMode
                        else -> ChangePasswordResult.GenericError
                    }

                    else -> ChangePasswordResult.GenericError
                }
            }
            .onErrorReturn { ChangePasswordResult.GenericError }

    /**
     * Checks a candidate password during login without changing it. 204 means valid and carries no
     * body. 400 returns the server's violatedRules as given.
     */
    override fun validatePassword(password: String): Single<ValidatePasswordResult> =
        api.validatePasswordDuringLogin(ValidatePasswordBody(password))
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    204 -> ValidatePasswordResult.PasswordValid
                    400 -> {
                        val result = it.body<ValidatePasswordErrorResult>()
                        ValidatePasswordResult.PasswordInvalid(result.violatedRules)
                    }

                    // A 501 means validation is not offered for this user, which is different from
                    // a failure.
                    501 -> ValidatePasswordResult.ValidationNotAvailableForUser
                    // fallback value if the server returns a response we aren't expecting
                    else -> ValidatePasswordResult.Error
                }
            }
            .onErrorReturn { ValidatePasswordResult.Error }

    /**
     * Fetches the password rules during login. Only a 200 is read, and every other code or stream
     * error gives Error.
     */
    override fun getPasswordRules(): Single<GetPasswordRulesResult> =
        api.getPasswordRulesDuringLogin()
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    200 -> {
                        val body = it.body<GetPasswordRulesApiResult>()
                        GetPasswordRulesResult.Success(body.rules)
                    }

                    else -> GetPasswordRulesResult.Error
                }
            }.onErrorReturn { GetPasswordRulesResult.Error }

    /**
     * Forwards the user, passcode configuration, primary institution id, JWT and task id from the
     * successful response to signInSuccessProcessor. Only the 200 paths call it, and only when no
     * existing signed-in user matched.
     */
    private suspend fun processSuccess(success: LoginResponse.Successful, jwt: String) {
        signInSuccessProcessor.processSuccess(
            success.user,
            success.timeBasedPasscodeConfiguration,
            success.primaryInstitutionId,
            jwt,
            success.taskId
        )
    }

}
