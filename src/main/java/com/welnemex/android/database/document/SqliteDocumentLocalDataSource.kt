/*
 * Implements DocumentLocalDataSource by passing each call straight to the DocumentDao with its
 * arguments unchanged.
 */
package com.welnemex.android.database.document

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.persistence.DocumentDao
import com.welnemex.android.document.persistence.DocumentLocalDataSource

import kotlinx.coroutines.flow.Flow

class SqliteDocumentLocalDataSource(private val documentDao: DocumentDao) :
    DocumentLocalDataSource {
  override suspend fun setAllDocumentsForAccounts(
      accountIds: Set<AccountId>,
      documents: Set<Document>
  ) {
    // The DAO call is not moved to another dispatcher here, so it runs on the caller's coroutine
    // context.
    documentDao.setAllDocumentsForAccounts(accountIds, documents)
  }

  override fun observeDocumentsForAccountsOrderedByDate(
      accountIds: Set<AccountId>
  ): Flow<List<Document>> {
    return documentDao.flowDocumentsForAccountsOrderedByDate(accountIds)
  }
}
