/*
 * Exposes, as a Flow, the locally stored mapping from each institution link to its account ids. It
 * passes the data source's stream through unchanged and does no filtering or network work.
 */
package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveAccountInstitutionLinksUseCase(
    private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource
) {

    fun observe(): Flow<Map<InstitutionLink, List<AccountId>>> =
        institutionLinkLocalDataSource.observeAccountInstitutionLinks()

}
