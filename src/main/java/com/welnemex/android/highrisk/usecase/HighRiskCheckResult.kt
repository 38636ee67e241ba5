/*
 * Outcomes of the high-risk check; unknown challenges and failures become GenericError.
 */
package com.welnemex.android.highrisk.usecase

sealed class HighRiskCheckResult {
    object MustVerifyUsernamePassword: HighRiskCheckResult()
    object NoChallenge: HighRiskCheckResult()
    object GenericError: HighRiskCheckResult()
}
