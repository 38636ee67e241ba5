/*
 * Holds what a successful sign-in returns. The user and the time-based passcode configuration are
 * always present, while the primary institution id, the JWT and the task id may each be null.
 */
package com.welnemex.android.signin.model

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.user.model.UserVo

data class SuccessfulSignInResult(
    val user: UserVo,
    val timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration,
    val primaryInstitutionId: InstitutionId?,
    val jwt: String?,
    val taskId: String?
)
