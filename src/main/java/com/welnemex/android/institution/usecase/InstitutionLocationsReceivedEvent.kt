/*
 * Successful location lookup result: branches and ATMs kept in separate lists, plus the primary
 * institution id they were fetched for.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLocation
import com.welnemex.android.utils.GripBus

data class InstitutionLocationsReceivedEvent(
    val branches: List<InstitutionLocation>,
    val atms: List<InstitutionLocation>,
    val primaryInstitutionId: InstitutionId
) : GripBus.GripBusReplayEvent
