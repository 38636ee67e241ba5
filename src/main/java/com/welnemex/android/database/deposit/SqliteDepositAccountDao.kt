/*
 * Writes a DepositAccount into the deposit-account table. The model's fields are copied into
 * column values, with enum-like fields converted by toDatabase mappers, and the row is located by
 * its welnemexId.
 */
package com.welnemex.android.database.deposit

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.persistence.DepositAccountDao
import com.welnemex.android.depositaccount.persistence.mappers.toDatabase

class SqliteDepositAccountDao(
    private val databaseManager: AndroidDatabaseManager,
    private val depositAccountTable: DepositAccountTable,
) : DepositAccountDao {

    /**
     * Read through a getter, so each write uses whatever database the manager returns at that
     * moment instead of a reference kept from construction.
     */
    private val database: AndroidDatabase
        get() = databaseManager.getDatabase()

    override fun updateDepositAccount(depositAccount: DepositAccount) {
        val contentValues = DatabaseColumnContentValues()
        contentValues.put(DepositAccountTable.WELNEMEX_ID, depositAccount.welnemexId)
        contentValues.put(DepositAccountTable.NAME, depositAccount.name)
        contentValues.put(DepositAccountTable.RDC_ACCOUNT_TYPE, depositAccount.rdcAccountType.toDatabase())
        contentValues.put(DepositAccountTable.STATUS, depositAccount.status.toDatabase())
        // A missing accountId passes null for this column instead of leaving the column out.
        contentValues.put(DepositAccountTable.ACCOUNT_ID, depositAccount.accountId?.id)

        // welnemexId is both a written column and the key that picks the row, so one id identifies
        // the deposit account in either case.
        database.updateOrInsertByWelnemexId(
            depositAccountTable.name,
            contentValues,
            depositAccount.welnemexId,
            DepositAccountTable.WELNEMEX_ID.columnName
        )
    }
}
