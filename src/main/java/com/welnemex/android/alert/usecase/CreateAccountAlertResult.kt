/*
 * Outcome of creating an account alert: Success carries the created alert and Error carries
 * nothing.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.AccountAlert

sealed class CreateAccountAlertResult {
    data class Success(val accountAlert: AccountAlert) : CreateAccountAlertResult()
    object Error : CreateAccountAlertResult()
}
