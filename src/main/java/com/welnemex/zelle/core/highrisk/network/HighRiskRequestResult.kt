/*
 * Outcomes of the authorization request; HighRiskService returns one of these for every call,
 * including caught non-fatal exceptions.
 */
package com.welnemex.zelle.core.highrisk.network

sealed class HighRiskRequestResult {
    object Success : HighRiskRequestResult()
    object IncorrectChallengeAnswer : HighRiskRequestResult()
    object Error : HighRiskRequestResult()
    object HandledError: HighRiskRequestResult()
}
