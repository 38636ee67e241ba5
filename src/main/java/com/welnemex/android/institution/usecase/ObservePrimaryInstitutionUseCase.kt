/*
 * Observes the stored primary institution and drops null emissions, so collectors only ever
 * receive a present value.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ObservePrimaryInstitutionUseCase(
    private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    fun observe(): Flow<PrimaryInstitution> {
        // While the stored value is null nothing is emitted, so a collector keeps waiting instead
        // of getting a placeholder.
        return institutionLocalDataSource.observePrimaryInstitution().filterNotNull()
    }
}
