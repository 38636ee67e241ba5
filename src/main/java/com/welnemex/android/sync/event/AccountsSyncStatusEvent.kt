/*
 * Carries the sync status of each account, keyed by account id.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.sync.model.SyncStatus

data class AccountsSyncStatusEvent(val syncStatus: Map<AccountId, SyncStatus>)
