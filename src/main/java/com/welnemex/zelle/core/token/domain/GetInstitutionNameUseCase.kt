/*
 * Resolves the institution name from the institution data source, turning a failed lookup into an
 * empty string instead of an error.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.GetInstitutionResult
import com.welnemex.zelle.core.common.persistence.InstitutionDataSource

class GetInstitutionNameUseCase(private val institutionDataSource: InstitutionDataSource) : SuspendUseCase<Unit, String> {
    override suspend fun run(params: Unit): String {
        // An error and a blank institution name give the same result here, so callers cannot tell
        // them apart.
        return when (val result = institutionDataSource.get()) {
            is GetInstitutionResult.Success -> result.institution.name
            is GetInstitutionResult.Error -> ""
        }
    }
}
