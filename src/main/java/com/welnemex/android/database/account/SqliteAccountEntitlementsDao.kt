/*
 * Stores per-account entitlements in a SQLite table and reads them back, either once as a list or
 * as a Flowable built from the table. reconcileEntitlements makes the table match an incoming list
 * inside one transaction: it reads the current rows, upserts every incoming entry, then deletes
 * the rows whose account id is absent from the list. Rows are keyed by account id, and the zelle
 * flag is stored as an integer that reads back as true only when it equals 1.
 */
package com.welnemex.android.database.account

import android.database.Cursor
import com.welnemex.android.account.model.AccountEntitlements
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import io.reactivex.Flowable

class SqliteAccountEntitlementsDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: AccountEntitlementsTable
): AccountEntitlementsDao {

    /**
     * Fetched from the manager on every access rather than held in a field.
     */
    private val database: AndroidDatabase get() = databaseManager.database

    override fun reconcileEntitlements(entitlements: List<AccountEntitlements>) {
        // The removals are computed from the rows present before the upserts, all inside one
        // transaction. If any step throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls back both the upserts and the deletes together.
        database.beginTransaction()
        try {
            val existingEntitlements = readEntitlements()
            val existingAccountIds = existingEntitlements.map { it.accountId }
            val incomingAccountIds = entitlements.map { it.accountId }
            // List minus removes every existing id that appears in the incoming list. For example,
            // existing [a, b, c] and incoming [b, d] leave [a, c] to delete, while d is inserted
            // by the upsert.
            val deletedItems = existingAccountIds - incomingAccountIds
            updateEntitlements(entitlements)
            deleteEntitlements(deletedItems)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun readEntitlements(): List<AccountEntitlements> {
        // All the null arguments mean every row of the listed columns is read, with no filter,
        // grouping or ordering.
        val cursor = database.query(
            AccountEntitlementsTable.NAME,
            AccountEntitlementsTable.COLUMNS,
            null,
            null,
            null,
            null,
            null
        )
        val entitlements = mutableListOf<AccountEntitlements>()
        cursor.use {
            // When moveToFirst returns false the table is empty, and the method returns an empty
            // list.
            if (it.moveToFirst()) {
                do {
                    entitlements.add(it.toAccountEntitlements())
                } while (it.moveToNext())
            }
        }
        // Returns a read-only copy, so callers cannot change the list that was built here.
        return entitlements.toList()
    }

    override fun observeEntitlements(): Flowable<List<AccountEntitlements>> {
        return table.observingRead { readEntitlements() }
    }

    private fun updateEntitlements(entitlements: List<AccountEntitlements>) {
        entitlements.forEach { updateEntitlements(it) }
    }

    private fun updateEntitlements(entitlements: AccountEntitlements) {
        // Targets the row whose account id equals this entry's id, with the id bound as a
        // selection argument rather than written into the SQL.
        database.updateOrInsert(
            AccountEntitlementsTable.NAME,
            entitlements.toContentValues(),
            "${AccountEntitlementsTable.ACCOUNT_ID} == ?",
            arrayOf(entitlements.accountId.id)
        )
    }

    private fun deleteEntitlements(ids: List<AccountId>) {
        // Builds one placeholder per id. For example, two ids give "<account id column> IN (?,?)",
        // with both id strings passed as arguments in the same order.
        val whereClause = "${AccountEntitlementsTable.ACCOUNT_ID} IN (" + ids.joinToString(",") { "?" } + ")"
        val whereArgs = ids.map { it.id }.toTypedArray()
        database.delete(AccountEntitlementsTable.NAME, whereClause, whereArgs)
    }

    private fun AccountEntitlements.toContentValues() = DatabaseColumnContentValues().apply {
        put(AccountEntitlementsTable.ACCOUNT_ID, this@toContentValues.accountId.id)
        // The Boolean zelle flag is written as the column value; the cursor reader below treats
        // only 1 as true.
        put(AccountEntitlementsTable.ZELLE, this@toContentValues.zelle)
    }

    private fun Cursor.toAccountEntitlements() = AccountEntitlements(
        accountId = AccountId(getString(AccountEntitlementsTable.ACCOUNT_ID)),
        zelle = getInt(AccountEntitlementsTable.ZELLE) == 1
    )
}
