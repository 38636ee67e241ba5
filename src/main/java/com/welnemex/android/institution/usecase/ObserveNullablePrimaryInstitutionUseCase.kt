/*
 * Passes the local data source's primary institution flow through unchanged, including null
 * emissions.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveNullablePrimaryInstitutionUseCase(
    private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    // Non filtering version compared to [ObservePrimaryInstitutionUseCase]
    fun observe(): Flow<PrimaryInstitution?> {
        // Callers must handle the null case themselves, because no default value is substituted.
        return institutionLocalDataSource.observePrimaryInstitution()
    }
}
