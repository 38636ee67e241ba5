/*
 * Supplies the current institution's identifier through a suspending lookup.
 */
package com.welnemex.conversations.common.persistence

import com.welnemex.conversations.institution.model.InstitutionId

interface InstitutionDataSource {
    suspend fun getInstitutionId(): InstitutionId
}
