/*
 * Outcome of loading an account's alerts: Success holds the list, which may be empty, and Error
 * holds nothing.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.AccountAlert

sealed class GetAccountAlertsResult {
    data class Success(val alerts: List<AccountAlert>) : GetAccountAlertsResult()
    object Error : GetAccountAlertsResult()
}
