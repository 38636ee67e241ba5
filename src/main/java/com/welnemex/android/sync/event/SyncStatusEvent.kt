package com.welnemex.android.sync.event

import com.welnemex.android.sync.model.SyncStatus

/**
 * Base class for events that report a sync status.
 */
abstract class SyncStatusEvent(val syncStatus: SyncStatus)
