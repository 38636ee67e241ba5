/*
 * Models the JSON body of a 403 response and maps its numeric errorCode to a ForbiddenReason.
 */
package com.welnemex.android.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ForbiddenResponseBody(
    val errorCode: Int? = null
)

/**
 * A missing errorCode or an unlisted one, such as 27, gives NotRecognizedByClient. Several codes
 * share a reason; for example, 1 and 15 both give TimedOut.
 */
val ForbiddenResponseBody.reason: ForbiddenReason
    get() = when(errorCode) {
        0, 8 -> ForbiddenReason.IncorrectCredentials
        1, 3, 15, 19 -> ForbiddenReason.TimedOut
        2, 4, 5, 6, 7, 14, 17, 18, 20 -> ForbiddenReason.RecoverableServerError
        9, 10, 11, 12, 13, 16, 21, 24, 26 -> ForbiddenReason.UnrecoverableServerError
        22 -> ForbiddenReason.Locked
        23 -> ForbiddenReason.Dormant
        25 -> ForbiddenReason.PasswordNeedsReset
        28 -> ForbiddenReason.UserPhoneNumberDoesNotMatchCore
        33 -> ForbiddenReason.NeedHighRiskAuth
        34 -> ForbiddenReason.CashManagementUsersNotAllowed
        40 -> ForbiddenReason.AttemptedCallWithoutAbility
        42 -> ForbiddenReason.CredentialsOutOfSync
        else -> ForbiddenReason.NotRecognizedByClient
    }
