/*
 * Messages sync status, exposed through the inherited syncStatus property of SyncStatusEvent.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

class MessagesSyncStatusEvent(
    syncStatus: SyncStatus,
) : SyncStatusEvent(syncStatus)
