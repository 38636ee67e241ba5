/*
 * Blocking and reactive access to stored institution links, both as a plain list and as a map from
 * each link to its account ids. Reads come as one-shot calls or streams, mixing coroutine Flow and
 * RxJava Flowable.
 */
package com.welnemex.android.institutionlink.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Deprecated("This DAO will be replaced with Room, do not use InstitutionLinkDao directly in the use cases, instead use the abstraction InstitutionLinkLocalDataSource", ReplaceWith("InstitutionLinkLocalDataSource"))
interface InstitutionLinkDao {
    fun getInstitutionLinks() : List<InstitutionLink>

    /**
     * Streams the link-to-accounts map; readAccountInstitutionLinks returns a one-time snapshot of
     * it.
     */
    fun observeAccountInstitutionLinks(): Flow<Map<InstitutionLink, List<AccountId>>>

    fun readAccountInstitutionLinks(): Map<InstitutionLink, List<AccountId>>

    fun setInstitutionLinks(institutionLinks : List<InstitutionLink>)

    /**
     * Stores the link-to-accounts map, separately from the plain list set by setInstitutionLinks.
     */
    fun setAccountInstitutionLinks(links: Map<InstitutionLink, List<AccountId>>)

    fun getAccountInstitutionLinksBy(accountId: AccountId): List<InstitutionLink>

    /**
     * RxJava variant of the per-account query.
     */
    fun observeAccountInstitutionLinksBy(accountId: AccountId): Flowable<List<InstitutionLink>>
}
