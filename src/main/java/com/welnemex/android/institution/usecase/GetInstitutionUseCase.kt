/*
 * Reads one stored institution by id from the local data source alone, returning its result
 * unchanged, null included.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource

class GetInstitutionUseCase(private val institutionLocalDataSource: InstitutionLocalDataSource) {
    suspend fun run(id: InstitutionId): Institution? {
        return institutionLocalDataSource.getInstitution(id)
    }
}
