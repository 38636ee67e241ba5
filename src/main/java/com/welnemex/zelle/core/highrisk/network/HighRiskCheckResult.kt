/*
 * Outcomes of the authorization check; HighRiskService maps every status code and challenge type
 * to one of them.
 */
package com.welnemex.zelle.core.highrisk.network

sealed class HighRiskCheckResult {
    object MustVerifyUsernamePassword : HighRiskCheckResult()
    object NoChallenge : HighRiskCheckResult()
    object Error : HighRiskCheckResult()
    object HandledError: HighRiskCheckResult()
}
