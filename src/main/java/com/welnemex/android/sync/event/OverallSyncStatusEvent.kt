/*
 * Overall sync status, held as the inherited syncStatus of SyncStatusEvent.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

class OverallSyncStatusEvent(syncStatus: SyncStatus) : SyncStatusEvent(syncStatus)
