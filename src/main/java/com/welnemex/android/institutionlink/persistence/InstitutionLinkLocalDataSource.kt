/*
 * Coroutine-based storage contract for institution links, with the same operations as
 * InstitutionLinkDao. One-shot reads and writes are suspend functions, while observers return
 * Flow.
 */
package com.welnemex.android.institutionlink.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import kotlinx.coroutines.flow.Flow

interface InstitutionLinkLocalDataSource {
    suspend fun getInstitutionLinks(): List<InstitutionLink>

    fun observeAccountInstitutionLinks(): Flow<Map<InstitutionLink, List<AccountId>>>

    suspend fun readAccountInstitutionLinks(): Map<InstitutionLink, List<AccountId>>

    suspend fun setInstitutionLinks(institutionLinks: List<InstitutionLink>)

    suspend fun setAccountInstitutionLinks(links: Map<InstitutionLink, List<AccountId>>)

    suspend fun getAccountInstitutionLinksBy(accountId: AccountId): List<InstitutionLink>

    /**
     * Not suspend: it returns a Flow, whose work runs only when it is collected.
     */
    fun observeAccountInstitutionLinksBy(accountId: AccountId): Flow<List<InstitutionLink>>
}
