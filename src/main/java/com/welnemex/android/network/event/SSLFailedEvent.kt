/*
 * Marker event without fields that implements GripBus.GripBusReplayEvent.
 */
package com.welnemex.android.network.event

import com.welnemex.android.utils.GripBus

class SSLFailedEvent : GripBus.GripBusReplayEvent
