/*
 * Deposits sync status, stored in the inherited SyncStatusEvent syncStatus property.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

class DepositsSyncStatusEvent(
    syncStatus: SyncStatus,
) : SyncStatusEvent(syncStatus)
