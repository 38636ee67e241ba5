/*
 * Outcome of looking up one account alert: the found alert, or Failure.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert

sealed class GetAccountAlertResult {
    data class Success(val alert: Alert) : GetAccountAlertResult()
    object Failure : GetAccountAlertResult()
}
