/*
 * Replay bus event with no fields, signalling that the subscriber is locked.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

object SubscriberLockedEvent : GripBus.GripBusReplayEvent
