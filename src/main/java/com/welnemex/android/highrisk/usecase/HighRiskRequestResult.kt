/*
 * Credential submission outcomes: 204 Success, 401 Unauthorized, locked 403 Locked, others
 * GenericError.
 */
package com.welnemex.android.highrisk.usecase

sealed class HighRiskRequestResult {
    object Success: HighRiskRequestResult()
    object Unauthorized: HighRiskRequestResult()
    object Locked: HighRiskRequestResult()
    object GenericError: HighRiskRequestResult()
}
