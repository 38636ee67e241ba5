package com.welnemex.android.sync.event

import com.welnemex.android.utils.GripBus

/**
 * GripBus replay event naming what failed; as a data class, equal texts compare equal.
 */
data class SyncFailedEvent(val whatFailed: String) : GripBus.GripBusReplayEvent
