/*
 * Holds the header shown above the transaction list: the name, the formatted balance, an optional
 * label, three optional sub-text lines, the sync status, and flags for the alert icon, the info
 * icon and the primary institution.
 */
package com.welnemex.android.transaction.presentation.list

import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.sync.model.SyncStatus

data class TransactionListHeaderViewStateV2(
    val name: String,
    val showingLowBalanceAlertIcon: Boolean,
    val subTextViewState: Triple<LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?>,
    val balance: String,
    val label: LastUpdatedChronometerViewState?,
    val showingLabelInfoIcon: Boolean,
    val syncStatus: SyncStatus,
    val isPrimaryInstitution: Boolean
)
