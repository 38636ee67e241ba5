/*
 * Writes a new primary institution through the local data source.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource

class UpdatePrimaryInstitutionUseCase(
    val institutionLocalDataSource: InstitutionLocalDataSource
) {
    /**
     * The expression body infers its return type from updatePrimaryInstitution and returns that
     * call's result.
     */
    suspend fun run(primaryInstitution: PrimaryInstitution) =
        institutionLocalDataSource.updatePrimaryInstitution(primaryInstitution)
}
