/*
 * Supplies one institution id for the build through a single read-only property.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.InstitutionId

interface BuildLevelInstitutionProvider {
    val buildLevelInstitutionId: InstitutionId
}
