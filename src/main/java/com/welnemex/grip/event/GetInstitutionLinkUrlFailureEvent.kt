/*
 * Wraps one InstitutionLinkId; unlike the replay events, it implements no interface.
 */
package com.welnemex.grip.event

import com.welnemex.android.institution.model.InstitutionLinkId

data class GetInstitutionLinkUrlFailureEvent(
        val institutionLinkId: InstitutionLinkId
)
