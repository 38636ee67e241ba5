/*
 * Declares coroutine-based access to stored institutions. It offers suspending reads and writes
 * for the primary institution and for single institutions by id, plus Flows for observing the
 * primary institution and the full list. It covers InstitutionDao's operations except a one-shot
 * read of all institutions, and it uses no blocking calls or RxJava types.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import kotlinx.coroutines.flow.Flow

/**
 * This class should be used instead of [InstitutionDao] directly to read/write to/from the
 * underlying data storage mechanism.
 */
interface InstitutionLocalDataSource {
    suspend fun getPrimaryInstitution(): PrimaryInstitution?
    fun observePrimaryInstitution(): Flow<PrimaryInstitution?>

    suspend fun getInstitution(id: InstitutionId): Institution?
    fun observeInstitutions(): Flow<List<Institution>>

    suspend fun updatePrimaryInstitution(primaryInstitution: PrimaryInstitution)
    suspend fun changePrimaryInstitutionId(id: InstitutionId)

    suspend fun updateInstitution(institution: Institution)
    suspend fun deleteInstitutionById(id: InstitutionId)
}
