package com.welnemex.android.account.presentation.details

import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.utils.GripBus

/**
 * A replayable event that requests the institution link with the given [linkId] be opened.
 */
class RequestInstitutionLinkEvent(val linkId: InstitutionLinkId) : GripBus.GripBusReplayEvent
