/*
 * Exposes InstitutionDao as an InstitutionLocalDataSource, forwarding each call straight to the
 * DAO. The suspend methods call the DAO's blocking methods directly and never switch threads, so
 * they run on whatever dispatcher the caller uses.
 */
package com.welnemex.android.database.institution

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionDao
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

internal class SqliteInstitutionLocalDataSource(val institutionDao: InstitutionDao) :
    InstitutionLocalDataSource {

    override fun observePrimaryInstitution(): Flow<PrimaryInstitution?> =
        institutionDao.flowPrimaryInstitution()

    /**
     * The DAO's RxJava Flowable is turned into a coroutine Flow with asFlow from
     * kotlinx-coroutines-reactive.
     */
    override fun observeInstitutions(): Flow<List<Institution>> =
        institutionDao.observeInstitutions().asFlow()

    override suspend fun getInstitution(id: InstitutionId): Institution? =
        institutionDao.readInstitution(id)

    override suspend fun getPrimaryInstitution(): PrimaryInstitution? {
        return institutionDao.readPrimaryInstitution()
    }

    /**
     * The DAO call itself blocks on the link data source with runBlocking before it writes the row
     * inside a transaction.
     */
    override suspend fun updatePrimaryInstitution(primaryInstitution: PrimaryInstitution) {
        institutionDao.updatePrimaryInstitution(primaryInstitution)
    }

    override suspend fun updateInstitution(institution: Institution) {
        institutionDao.updateInstitution(institution)
    }

    override suspend fun deleteInstitutionById(id: InstitutionId) {
        institutionDao.deleteInstitutionById(id)
    }

    override suspend fun changePrimaryInstitutionId(id: InstitutionId) {
        institutionDao.changePrimaryInstitutionId(id)
    }
}
