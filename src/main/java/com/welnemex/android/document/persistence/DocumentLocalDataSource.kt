package com.welnemex.android.document.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import kotlinx.coroutines.flow.Flow

/**
 * Local data source for documents of accounts.
 */
interface DocumentLocalDataSource {

    /**
     * Replacement for the DocumentDao flow read: emits only documents of the given accounts,
     * ordered by date.
     */
    fun observeDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): Flow<List<Document>>

    /**
     * Replaces the stored documents of [accountIds] with [documents].
     */
    suspend fun setAllDocumentsForAccounts(
        accountIds: Set<AccountId>,
        documents: Set<Document>
    )
}
