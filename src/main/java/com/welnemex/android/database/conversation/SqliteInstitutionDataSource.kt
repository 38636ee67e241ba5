/*
 * Supplies the primary institution's id to conversations code by reading it from the local
 * institution source and rewrapping its raw id as a conversations InstitutionId.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.institution.model.InstitutionId

class SqliteInstitutionDataSource(
    val institutionLocalDataSource: InstitutionLocalDataSource,
) : InstitutionDataSource {
    /**
     * Throws IllegalStateException when no primary institution is stored.
     */
    override suspend fun getInstitutionId(): InstitutionId =
        checkNotNull(institutionLocalDataSource.getPrimaryInstitution()) { "No primary institution found" }
            .id
            .let { InstitutionId(it.id) }
}
