/*
 * Outcome of loading an account's alerts. Success keeps the configured and available lists
 * separate, and Error carries no detail.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.AccountAlert
import com.welnemex.android.alert.model.AvailableAlert

sealed class GetAllAlertsForAccountResult {
    data class Success(
        val configured: List<AccountAlert>,
        val available: List<AvailableAlert>
    ) : GetAllAlertsForAccountResult()

    object Error : GetAllAlertsForAccountResult()
}
