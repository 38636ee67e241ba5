/*
 * Transfers sync status, kept in the inherited SyncStatusEvent syncStatus property.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

class TransfersSyncStatusEvent(
    syncStatus: SyncStatus,
) : SyncStatusEvent(syncStatus)
