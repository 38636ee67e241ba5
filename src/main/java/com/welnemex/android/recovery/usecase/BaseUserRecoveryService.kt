/*
 * Wraps the account recovery endpoints of UserRecoveryApi as RxJava Singles that end in a typed
 * result value instead of an error. Each method sends one request and passes the raw response
 * through the task manager transformer. It then maps the HTTP status code, and sometimes the
 * parsed body, to a result case. Errors raised upstream, including body parsing inside map, are
 * first reported to the error handler by doOnError and then replaced by a failure case by
 * onErrorReturn. The lookup status mapping is shared by both lookup calls and by magic link
 * verification, and a successful password reset hands the login data to the sign-in processor.
 */
package com.welnemex.android.recovery.usecase

import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.network.mappers.toNetwork
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.body
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.password.network.GetPasswordRulesApiResult
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.recovery.network.NetworkRecoveryMagicLinkSendRequest
import com.welnemex.android.recovery.network.NetworkRecoveryMagicLinkVerifyRequest
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.network.ServiceUnavailableError
import com.welnemex.android.recovery.network.UserLookupRecoveryApiResult
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.recovery.network.UserRecoveryVerificationForbiddenFailure
import com.welnemex.android.recovery.network.ValidateRecoveryPasswordErrorResult
import com.welnemex.android.recovery.network.toApiValue
import com.welnemex.android.signin.network.LoginResponse
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/**
 * Keeps no mutable state of its own. The token data source is used only by the two lookups. The
 * runBlocking calls there and in resetPassword block whichever thread subscribes or runs map until
 * the suspend call returns.
 */
internal class BaseUserRecoveryService(
        val api: UserRecoveryApi,
        val errorHandler: DefaultApiErrorHandler,
        val taskManager: TaskManager,
        val signInSuccessProcessor: SignInSuccessProcessor,
        val tokenLocalDataSource: TokenLocalDataSource,
) : UserRecoveryService {

    // Any stored JWT is cleared before a lookup starts.
    override fun userLookup(lookupRequest: UserLookupRecoveryNetworkRequest): Single<UserLookupRecoveryResult> =
            api.postUserLookup(lookupRequest)
                    .doOnSubscribe { runBlocking { tokenLocalDataSource.deleteJwt() } }
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map { it.toUserLookupResult() }
                    .doOnError(errorHandler::handleError)
                    .onErrorReturn { UserLookupRecoveryResult.Failure }

    /**
     * Same pipeline as userLookup but against the username endpoint, so it also clears the JWT on
     * subscribe and shares the status mapping in toUserLookupResult.
     */
    override fun userLookupByUsername(lookupRequest: NetworkRecoveryUserLookupByUsernameRequest): Single<UserLookupRecoveryResult> =
            api.postUserLookupByUsername(lookupRequest)
                    .doOnSubscribe { runBlocking { tokenLocalDataSource.deleteJwt() } }
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map { it.toUserLookupResult() }
                    .doOnError(errorHandler::handleError)
                    .onErrorReturn { UserLookupRecoveryResult.Failure }

    /**
     * Maps a lookup-style response by status code. Only a 202 body decides between the
     * verification, enrollment and channel-selection steps, while 409, 429 and 404 map straight to
     * their cases without reading the body.
     */
    private fun WelnemexResponse.toUserLookupResult(): UserLookupRecoveryResult {
        // Reports the response to the error handler before yielding Failure, and is used for 400,
        // unmatched 403 bodies and any unlisted code. A 202 NotRecognizedByClient body and a
        // non-memoMode 503 also yield Failure but are not reported.
        val default = { errorHandler.handleResponse(this); UserLookupRecoveryResult.Failure }
        return when (code) {
            // The when lists every result subtype without an else. A body that fails to parse
            // throws, and the caller's doOnError reports that before onErrorReturn turns it into a
            // failure.
            202 -> when (val result = body<UserLookupRecoveryApiResult>()) {
                is UserLookupRecoveryApiResult.MustVerifyOOB -> UserLookupRecoveryResult.MustVerifyOOB
                is UserLookupRecoveryApiResult.MustEnrollIn2FA -> UserLookupRecoveryResult.MustEnrollIn2FA
                is UserLookupRecoveryApiResult.SelectMagicLinkDeliveryChannel -> UserLookupRecoveryResult.SelectMagicLinkDeliveryChannel(
                        result.maskedEmail,
                        result.maskedPhoneNumber
                )

                is UserLookupRecoveryApiResult.NotRecognizedByClient -> UserLookupRecoveryResult.Failure
            }

            400 -> default()
            409 -> UserLookupRecoveryResult.MultipleProfilesFound
            429 -> UserLookupRecoveryResult.TooManyAttempts
            // Only a 503 whose body type is exactly "memoMode" becomes MemoMode; any other 503 is
            // Failure.
            503 -> if (body<ServiceUnavailableError>().type == "memoMode") UserLookupRecoveryResult.MemoMode else UserLookupRecoveryResult.Failure
            // Example: a 403 carrying UserHasNoMobilePhoneOrEmail yields that same case, while a
            // 403 with any other failure value falls to default and is reported.
            403 -> when (body<UserRecoveryVerificationForbiddenFailure>()) {
                UserRecoveryVerificationForbiddenFailure.CashManagementUserNotEnrolledIn2FA -> UserLookupRecoveryResult.CashManagementUserNotEnrolledIn2FA
                UserRecoveryVerificationForbiddenFailure.UserHasNoMobilePhoneOrEmail -> UserLookupRecoveryResult.UserHasNoMobilePhoneOrEmail
                else -> default()
            }

            404 -> UserLookupRecoveryResult.UserNotEnrolled
            else -> default()
        }
    }

    /**
     * Builds the network request from the channel's API value and the device data. Only 204 counts
     * as success. Every other status, 200 included, yields Failure without being reported, while
     * thrown errors are reported first.
     */
    override fun sendMagicLink(
            channel: UserRecoveryMagicLinkChannelType,
            deviceId: DeviceId,
            deviceInfo: DeviceInfo,
    ): Single<UserRecoveryMagicLinkSendResult> =
            api.sendMagicLink(
                    NetworkRecoveryMagicLinkSendRequest(
                            method = channel.toApiValue(),
                            deviceId = deviceId.id,
                            deviceInfo = deviceInfo.toNetwork(),
                    )
            )
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map {
                        when (it.code) {
                            204 -> UserRecoveryMagicLinkSendResult.Success
                            else -> UserRecoveryMagicLinkSendResult.Failure
                        }
                    }
                    .doOnError(errorHandler::handleError)
                    .onErrorReturn { UserRecoveryMagicLinkSendResult.Failure }

    /**
     * Returns one of three outcomes. A 401 means the link failed verification, 404 and 500 are
     * generic failures, and every other status is read as a lookup response. Example: a 202 with a
     * MustVerifyOOB body yields third(MustVerifyOOB), while a 404 here is a generic failure rather
     * than UserNotEnrolled. Thrown errors also end as the generic failure.
     */
    override fun verifyMagicLink(
            magicLinkId: String,
            institutionId: InstitutionId,
            deviceId: DeviceId,
            deviceInfo: DeviceInfo,
    ): Single<Coproduct3<VerifyMagicLinkVerificationFailure, VerifyMagicLinkGenericFailure, UserLookupRecoveryResult>> =
            api
                    .verifyMagicLink(
                            magicLinkId,
                            NetworkRecoveryMagicLinkVerifyRequest(
                                    institutionId = institutionId.id,
                                    deviceId = deviceId.id,
                                    deviceInfo = deviceInfo.toNetwork(),
                            ),
                    )
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map<Coproduct3<VerifyMagicLinkVerificationFailure, VerifyMagicLinkGenericFailure, UserLookupRecoveryResult>> {
                        // The explicit type argument on map above gives first(), second() and
                        // third() the full three-way type to infer against.
                        when (it.code) {
                            401 -> VerifyMagicLinkVerificationFailure.first()
                            404, 500 -> VerifyMagicLinkGenericFailure.second()
                            else -> it.toUserLookupResult().third()
                        }
                    }
                    .doOnError(errorHandler::handleError)
                    .onErrorReturn { VerifyMagicLinkGenericFailure.second() }

    /**
     * A 200 body is parsed for its rules, and a 401 yields Unauthorized without reporting. Any
     * other status is reported before yielding Error.
     */
    override fun getPasswordRules(): Single<GetPasswordRulesResult> =
            api.getRecoveryPasswordRules()
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map {
                        when (it.code) {
                            200 ->
                                GetPasswordRulesResult.Success(
                                        it.body<GetPasswordRulesApiResult>().rules,
                                )
                            401 -> GetPasswordRulesResult.Unauthorized
                            else -> {
                                errorHandler.handleResponse(it)
                                GetPasswordRulesResult.Error
                            }
                        }
                    }
                    .doOnError(errorHandler::handleError)
                    .onErrorReturn { GetPasswordRulesResult.Error }

    /**
     * Asks the server to check a candidate password before the reset. A 204 means valid, and 501
     * means the check is not offered for this user.
     */
    override fun validatePassword(password: String): Single<ValidatePasswordResult> =
            api.validatePasswordDuringRecovery(ValidatePasswordBody(password))
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map {
                        // Built inside map because it captures the current response in order to
                        // report it.
                        val defaultHandler = { errorHandler.handleResponse(it); ValidatePasswordResult.Error }
                        when (it.code) {
                            204 -> ValidatePasswordResult.PasswordValid
                            // Only a ViolatedRules body carries the broken rules back to the
                            // caller; any other 400 body is reported and becomes Error.
                            400 -> when (val result = it.body<ValidateRecoveryPasswordErrorResult>()) {
                                is ValidateRecoveryPasswordErrorResult.ViolatedRules -> ValidatePasswordResult.PasswordInvalid(
                                        violatedPasswordRules = result.violatedRules,
                                )

                                else -> defaultHandler()
                            }

                            401 -> ValidatePasswordResult.Unauthorized
                            501 -> ValidatePasswordResult.ValidationNotAvailableForUser
                            else -> defaultHandler()
                        }
                    }
                    .doOnError(errorHandler::handleError)
                    .onErrorReturn { ValidatePasswordResult.Error }

    /**
     * Submits the new password. On 200 the response is treated as a completed sign-in, and other
     * statuses map much like validatePassword.
     */
    override fun resetPassword(resetPasswordRequest: ResetPasswordBody): Single<ResetPasswordResult> =
            api
                    .updatePasswordDuringRecovery(resetPasswordRequest)
                    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                    .map {
                        val defaultHandler = { errorHandler.handleResponse(it); ResetPasswordResult.Error }
                        when (it.code) {
                            200 -> {
                                // The cast expects a 200 body to be the Successful login variant.
                                // Any other variant throws ClassCastException, which is reported
                                // and ends as ResetPasswordResult.Error.
                                val success = it.body<LoginResponse>() as LoginResponse.Successful
                                // runBlocking waits for the suspending processSuccess on the
                                // thread running map, using the JWT read from this same response.
                                // Its result is folded: the first branch yields Error, and the
                                // second yields Success with the parsed login response.
                                runBlocking {
                                    signInSuccessProcessor
                                            .processSuccess(
                                                    user = success.user,
                                                    timeBasedPasscodeConfiguration = success.timeBasedPasscodeConfiguration,
                                                    primaryInstitutionId = success.primaryInstitutionId,
                                                    jwt = it.jwt(),
                                                    taskId = success.taskId,
                                            ).fold(
                                                    { ResetPasswordResult.Error },
                                                    { ResetPasswordResult.Success(success) },
                                            )
                                }
                            }

                            // Same rule handling as validatePassword, mapped to the reset result
                            // type.
                            400 -> when (val result = it.body<ValidateRecoveryPasswordErrorResult>()) {
                                is ValidateRecoveryPasswordErrorResult.ViolatedRules -> ResetPasswordResult.PasswordInvalid(
                                        violatedPasswordRules = result.violatedRules,
                                )

                                else -> defaultHandler()
                            }

                            401 -> ResetPasswordResult.Unauthorized
                            // Follows the lookup rule: only type "memoMode" yields MemoMode, and
                            // any other 503 body gives Error without being reported.
                            503 ->
                                when (it.body<ServiceUnavailableError>().type) {
                                    "memoMode" -> ResetPasswordResult.MemoMode
                                    else -> ResetPasswordResult.Error
                                }

                            else -> defaultHandler()
                        }
                    }
                    .doOnError(errorHandler::handleError)
                    .onErrorReturn { ResetPasswordResult.Error }

}
