/*
 * GripBus replay event carrying a task id; being a plain class, it compares by identity.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.utils.GripBus

class SyncTaskStartedEvent(val taskId: String) : GripBus.GripBusReplayEvent
