/*
 * Wraps the cards sync status in the shared SyncStatusEvent base, which implements no GripBus
 * interface.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

class CardsSyncStatusEvent(
    syncStatus: SyncStatus,
) : SyncStatusEvent(syncStatus)
