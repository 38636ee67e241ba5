/*
 * Reads and replaces Document rows in DocumentsTable, filtered by account ids through a shared
 * where clause. getDocumentsForAccountsOrderedByDate runs one query and maps the cursor. The flow
 * variant re-runs that same read through flowingRead. setAllDocumentsForAccounts deletes the rows
 * for the given accounts and writes the new set inside one transaction.
 */
package com.welnemex.android.database.document

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.persistence.DocumentDao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class SqliteDocumentDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: DocumentsTable,
) : DocumentDao {
  private val database: AndroidDatabase
    get() = databaseManager.database

  override fun getDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): List<Document> {
    // An empty accountIds gives a null selection, so every document row is returned.
    val (queryStr, whereValues) = whereAccountIdsContains(accountIds) ?: (null to null)
    val c =
        database.query(
            table.getName(),
            table.getColumns(),
            queryStr,
            whereValues,
            null,
            null,
            "${DocumentsTable.DATE} DESC")
    return mutableListOf<Document>()
        .apply {
          c.use {
            // moveToFirst is false on an empty result, which yields an empty list.
            if (it.moveToFirst()) {
              do {
                this.add(it.toDocument())
              } while (it.moveToNext())
            }
          }
        }
        .toList()
  }

  /**
   * distinctUntilChanged compares whole lists by equality, so a re-read with the same documents
   * emits nothing.
   */
  override fun flowDocumentsForAccountsOrderedByDate(
      accountIds: Set<AccountId>
  ): Flow<List<Document>> =
      table
          .flowingRead { getDocumentsForAccountsOrderedByDate(accountIds) }
          .distinctUntilChanged()

  override fun setAllDocumentsForAccounts(
      accountIds: Set<AccountId>,
      documents: Set<Document>,
  ) {
    // Reads the property once so that every call in the transaction goes to the same object.
    val db = database
    try {
      db.beginTransaction()
      val (queryStr, whereValues) = whereAccountIdsContains(accountIds) ?: (null to null)
      // With empty accountIds the selection is null, so all document rows are deleted.
      db.delete(table.getName(), queryStr, whereValues)
      documents.forEach {
        // Rows are keyed by DOCUMENT_ID, so a document whose id already exists under an account
        // outside accountIds updates that row instead of adding a second one.
        db.updateOrInsert(
            table.getName(),
            it.toContentValues(),
            "${DocumentsTable.DOCUMENT_ID} = ?",
            arrayOf(it.id.id))
      }
      db.setTransactionSuccessful()
    } finally {
      // Runs even when the delete or a write throws, so the transaction is always closed.
      db.endTransaction()
    }
  }

  // Builds a clause per account id that matches it as a whole entry of the comma-joined
  // ACCOUNT_IDS; null when there are no account ids
  private fun whereAccountIdsContains(accountIds: Set<AccountId>): Pair<String, Array<String>>? {
    // Id "12" becomes ",12," and matches ",12,123," but not ",123,"; {a, b} gives two clauses
    // joined by OR.
    return (accountIds.joinToString(separator = " OR ") { "instr(',' || ${DocumentsTable.ACCOUNT_IDS} || ',', ?) > 0" } to
            accountIds.map { ",${it.id}," }.toTypedArray<String>())
        .takeIf { accountIds.isNotEmpty() }
  }
}
