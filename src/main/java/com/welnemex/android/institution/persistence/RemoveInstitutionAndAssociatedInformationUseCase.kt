/*
 * Declares one suspending run method that takes an institution id.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.InstitutionId

interface RemoveInstitutionAndAssociatedInformationUseCase {
    suspend fun run(institutionId: InstitutionId)
}
