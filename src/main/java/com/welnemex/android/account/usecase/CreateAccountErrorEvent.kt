/*
 * Singleton GripBus replay event with no payload, so every posting is the same instance.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.utils.GripBus

object CreateAccountErrorEvent : GripBus.GripBusReplayEvent
