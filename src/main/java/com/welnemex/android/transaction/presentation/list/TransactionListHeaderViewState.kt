package com.welnemex.android.transaction.presentation.list

import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.sync.model.SyncStatus

/**
 * Header content for the list; label is nullable, and each of the three subTextViewState
 * entries may be null when that line is not shown.
 */
data class TransactionListHeaderViewState(
     val name: String,
     val showingLowBalanceAlertIcon: Boolean,
     val subTextViewState: Triple<LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?>,
     val balance: String,
     val label: LastUpdatedChronometerViewState?,
     val showingLabelInfoIcon: Boolean,
     val syncStatus: SyncStatus,
     val isPrimaryInstitution: Boolean
)
