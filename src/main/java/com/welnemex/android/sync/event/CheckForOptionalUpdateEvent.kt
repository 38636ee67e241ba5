/*
 * A GripBus replay event with no fields; its type alone is the signal.
 */
package com.welnemex.android.sync.event

import com.welnemex.android.utils.GripBus

class CheckForOptionalUpdateEvent : GripBus.GripBusReplayEvent
