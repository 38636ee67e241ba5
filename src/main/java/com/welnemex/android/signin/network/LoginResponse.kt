/*
 * Models every outcome of a login call: either a completed sign-in carrying the user, passcode
 * setup and primary institution, or one of the challenges the user must clear first, plus a case
 * for challenges the client cannot handle.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.user.model.UserVo

sealed class LoginResponse {
    /**
     * Only taskId is nullable, so a sign-in without a task id still counts as successful.
     */
    data class Successful(
        val user: UserVo,
        val timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration,
        val taskId: String?,
        val primaryInstitutionId: InstitutionId
    ): LoginResponse()
    data class MustAnswerQuestions(val questions: List<String>): LoginResponse()
    object MustSetUp2fa: LoginResponse()
    object MustVerifyOob: LoginResponse()
    data class MustChooseOobChannel(val options: List<LoginOption>): LoginResponse()
    /**
     * Returned for any challengeType string the deserializer does not match.
     */
    object NotRecognizedByClient: LoginResponse()
    object MustChangePassword: LoginResponse()
    object MustChangeUsername : LoginResponse()
}
