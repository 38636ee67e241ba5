/*
 * Transactions sync status, passed to and kept by the SyncStatusEvent base.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

class TransactionsSyncStatusEvent(
    syncStatus: SyncStatus,
) : SyncStatusEvent(syncStatus)
