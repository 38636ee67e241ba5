/*
 * Payload-free singleton for a failed location lookup, posted as a bus replay event.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.utils.GripBus

object GetInstitutionLocationsErrorEvent : GripBus.GripBusReplayEvent
