/*
 * Declares a deprecated, synchronous document store keyed by account sets. Its replacement,
 * DocumentLocalDataSource, keeps the Flow read and the replacing write, makes that write suspend,
 * and drops the one-off List read.
 */
package com.welnemex.android.document.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import kotlinx.coroutines.flow.Flow

/**
 * Local cache of documents for accounts.
 */
@Deprecated(
    "This DAO will be replaced with Room, do not use DocumentDao directly in the use cases, instead use " +
        "the abstraction DocumentLocalDataSource",
    ReplaceWith("DocumentLocalDataSource")
)
interface DocumentDao {

    fun flowDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): Flow<List<Document>>

    /**
     * One-off snapshot for the same account set that the Flow above takes.
     */
    fun getDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): List<Document>

    /**
     * Replaces the stored documents of [accountIds] with [documents].
     */
    fun setAllDocumentsForAccounts(
        accountIds: Set<AccountId>,
        documents: Set<Document>
    )
}
