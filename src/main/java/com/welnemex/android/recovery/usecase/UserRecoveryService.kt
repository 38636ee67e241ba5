/*
 * Declares the recovery operations: looking a user up, sending and verifying a magic link,
 * fetching and checking password rules, and resetting the password. Each method returns a Single
 * that emits a result type naming its outcomes. The companion factory hides the concrete class
 * behind this interface.
 */
package com.welnemex.android.recovery.usecase

import arrow.generic.coproduct3.Coproduct3

import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.signin.usecase.SignInSuccessProcessor

import io.reactivex.Single

interface UserRecoveryService {

    /**
     * Both lookup variants emit UserLookupRecoveryResult, so callers can handle either one the
     * same way.
     */
    fun userLookup(lookupRequest: UserLookupRecoveryNetworkRequest): Single<UserLookupRecoveryResult>
    fun userLookupByUsername(lookupRequest: NetworkRecoveryUserLookupByUsernameRequest): Single<UserLookupRecoveryResult>
    fun sendMagicLink(channel:UserRecoveryMagicLinkChannelType, deviceId: DeviceId, deviceInfo: DeviceInfo): Single<UserRecoveryMagicLinkSendResult>
    /**
     * The Coproduct3 holds exactly one of three values: a verification failure, a generic login
     * failure, or a lookup result giving the next recovery step.
     */
    fun verifyMagicLink(magicLinkId: String, institutionId: InstitutionId, deviceId: DeviceId, deviceInfo: DeviceInfo): Single<Coproduct3<VerifyMagicLinkVerificationFailure,VerifyMagicLinkGenericFailure,UserLookupRecoveryResult>>
    fun getPasswordRules(): Single<GetPasswordRulesResult>
    fun validatePassword(password: String): Single<ValidatePasswordResult>
    /**
     * On success the result carries a LoginResponse. A rejected password comes back as
     * PasswordInvalid with the broken rule names.
     */
    fun resetPassword(resetPasswordRequest: ResetPasswordBody): Single<ResetPasswordResult>

    companion object {
        // Builds BaseUserRecoveryService, passing the five dependencies through in the same order,
        // and returns it typed only as the interface.
        fun newInstance(
            api: UserRecoveryApi,
            errorHandler: DefaultApiErrorHandler,
            taskManager: TaskManager,
            signInSuccessProcessor: SignInSuccessProcessor,
            tokenLocalDataSource: TokenLocalDataSource
        ): UserRecoveryService =
            BaseUserRecoveryService(api, errorHandler, taskManager, signInSuccessProcessor, tokenLocalDataSource)
    }
}
