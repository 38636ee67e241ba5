/*
 * Reads the primary institution once and treats its absence as a failure.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource

class RequirePrimaryInstitutionUseCase(
    val institutionLocalDataSource: InstitutionLocalDataSource,
) {
    /**
     * A null from the data source throws IllegalStateException via error, so callers must either
     * know a primary institution exists or catch it.
     */
    suspend fun run(): PrimaryInstitution =
        institutionLocalDataSource.getPrimaryInstitution()
            ?: error("No primary institution found")
}
