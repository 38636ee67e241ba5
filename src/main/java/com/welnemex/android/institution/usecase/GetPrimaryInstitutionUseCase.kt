/*
 * Returns the primary institution from the local data source, passing null through unchanged, with
 * no network call.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource

class GetPrimaryInstitutionUseCase(private val institutionLocalDataSource: InstitutionLocalDataSource) {
    suspend fun run(): PrimaryInstitution? {
        return institutionLocalDataSource.getPrimaryInstitution()
    }
}
