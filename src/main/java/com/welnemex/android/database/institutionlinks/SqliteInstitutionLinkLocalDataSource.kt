/*
 * Wraps InstitutionLinkDao as the coroutine-facing InstitutionLinkLocalDataSource. Every suspend
 * method calls the DAO directly, with no dispatcher switch, so the database work runs on whatever
 * thread the caller resumes on. The DAO already returns a Flow for all account links, but gives a
 * Flowable for links of one account, so only that one is converted.
 */
package com.welnemex.android.database.institutionlinks

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteInstitutionLinkLocalDataSource(
    private val institutionLinkDao: InstitutionLinkDao,
) : InstitutionLinkLocalDataSource {

    override suspend fun getInstitutionLinks(): List<InstitutionLink> =
        institutionLinkDao.getInstitutionLinks()

    override suspend fun setInstitutionLinks(institutionLinks: List<InstitutionLink>) =
        institutionLinkDao.setInstitutionLinks(institutionLinks)

    override suspend fun readAccountInstitutionLinks(): Map<InstitutionLink, List<AccountId>> =
        institutionLinkDao.readAccountInstitutionLinks()

    override suspend fun setAccountInstitutionLinks(links: Map<InstitutionLink, List<AccountId>>) =
        institutionLinkDao.setAccountInstitutionLinks(links)

    override suspend fun getAccountInstitutionLinksBy(accountId: AccountId): List<InstitutionLink> =
        institutionLinkDao.getAccountInstitutionLinksBy(accountId)

    override fun observeAccountInstitutionLinks(): Flow<Map<InstitutionLink, List<AccountId>>> =
        institutionLinkDao.observeAccountInstitutionLinks()

    /**
     * asFlow subscribes to the Flowable only when the Flow is collected and cancels the
     * subscription when collection stops.
     */
    override fun observeAccountInstitutionLinksBy(accountId: AccountId): Flow<List<InstitutionLink>> =
        institutionLinkDao.observeAccountInstitutionLinksBy(accountId).asFlow()
}
