/*
 * Serves the Zelle institution using the name given at construction. get always returns Success
 * with that name and never reads storage.
 */
package com.welnemex.grip.zelle.persistence

import com.welnemex.zelle.core.common.model.Institution
import com.welnemex.zelle.core.common.persistence.GetInstitutionResult
import com.welnemex.zelle.core.common.persistence.InstitutionDataSource

class WelnemexInstitutionDataSource(
    private val institutionName: String,
) : InstitutionDataSource {
    override fun get(): GetInstitutionResult =
        GetInstitutionResult.Success(
            institution = Institution(name = institutionName),
        )
}
