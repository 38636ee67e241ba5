/*
 * Pairs an account with the primary institution and the sync status for display.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

data class DisplayAccount(
        val account: Account,
        val primaryInstitution: PrimaryInstitution,
        val syncStatus: SyncStatus
) {
    /**
     * Computed at construction by comparing institution ids.
     */
    val isPrimary = account.institution.id == primaryInstitution.id
}
