/*
 * Streams the stored documents that belong to a set of accounts, as lists ordered by date; which
 * accounts match and the ordering are left wholly to the local data source.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.persistence.DocumentLocalDataSource

import kotlinx.coroutines.flow.Flow

class ObserveDocumentsForAccountsByDateUseCase(
    private val documentLocalDataSource: DocumentLocalDataSource
) {

    fun observe(accountIds: Set<AccountId>): Flow<List<Document>> =
        documentLocalDataSource.observeDocumentsForAccountsOrderedByDate(accountIds)
}
