/*
 * Refreshes the cached documents for a set of accounts. It reads the current user id and the
 * stored institution document settings, then fetches documents from the network from the settings'
 * start date onward. Only on a successful fetch are the cached documents for those accounts
 * replaced and true returned.
 */
package com.welnemex.android.document.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.persistence.DocumentLocalDataSource
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.user.persistence.UserDao

class RefreshDocumentsUseCase(
    private val developerOptions: DeveloperOptionsManager,
    private val userDao: UserDao,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val documentLocalDataSource: DocumentLocalDataSource,
    private val networkService: DocumentNetworkService,
) {

    suspend fun run(accountIds: Set<AccountId>): Boolean {
        val userId = userDao.readCurrentUserId()
        // Without stored settings there is no start date to query from, so the refresh returns
        // false before any network call is made.
        val localDocumentSettings = documentSettingsLocalDataSource.getInstitutionDocumentSettings() ?: return false
        val result = networkService.getDocuments(userId, localDocumentSettings.documentStartLocalDate, accountIds)
        // A Left result is a failed fetch; it leaves the cache untouched.
        when (result) {
            is Either.Left -> return false
            is Either.Right -> {
                val documents = result.value
                // Replace the cached documents of the requested accounts
                documentLocalDataSource.setAllDocumentsForAccounts(accountIds, documents)
                return true
            }
        }
    }
}
