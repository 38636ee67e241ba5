/*
 * Result type with two cases: a detail-free Error, or Success carrying an AccountAlert.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.AccountAlert

sealed class UpdateAccountAlertResult {
  object Error : UpdateAccountAlertResult()

  data class Success(val accountAlert: AccountAlert) : UpdateAccountAlertResult()
}
