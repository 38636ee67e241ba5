/*
 * Stores Transfer objects in a SQLite table, one row per transfer keyed by its WELNEMEX_ID. Reads
 * run queries through TransferCursor, which turns each row back into a Transfer. Writes flatten a
 * Transfer into column values, including the frequency columns and the integer transfer type from
 * the mappers, and then update or insert by id. reconcileTransfers combines the read, write and
 * delete methods inside one transaction. The observing variant builds its lists through
 * readTransfers.
 */
package com.welnemex.android.database.transfer

import arrow.core.Option

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransferDao

import io.reactivex.Flowable

/**
 * The DAO owns no connection itself; every call goes through the manager's current database.
 */
class SqliteTransferDao(
    private val databaseManager: AndroidDatabaseManager,
    private val transferTable: TransferTable
) : TransferDao {

    /**
     * The getter runs again on every access, so each operation uses whatever database the manager
     * holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    // Read
    override fun readTransfer(id: TransferId): Option<Transfer> {
        // Looks up by id alone, without the ACTIVE filter, so inactive transfers can still be
        // found here.
        val transfer = TransferCursor.forTable(
            database.query(
                transferTable.name,
                transferTable.columns,
                "${TransferTable.WELNEMEX_ID} = ?",
                arrayOf(id.id),
                null,
                null,
                null
            )
        ).use { cursor ->
            var result: Transfer? = null
            if (cursor.moveToFirst()) {
                do {
                    // Checked on the first row, so a duplicated WELNEMEX_ID throws rather than
                    // returning one of the rows. Zero rows gives None.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    // Converts the row the cursor currently points at; with the count check above,
                    // at most one row is converted.
                    result = cursor.transfer()
                } while (cursor.moveToNext())
            }
            result
        }
        // A null result, meaning no row matched, becomes None.
        return Option.fromNullable(transfer)
    }

    /**
     * Returns only rows whose ACTIVE column is 1, ordered by soonest next transfer date first; a
     * limit of 5 adds LIMIT 5, while NO_LIMIT passes null so no LIMIT clause is added.
     */
    override fun readTransfers(limit: Int): List<Transfer> {
        val transfers = TransferCursor.forTable(
            database.query(
                false,
                transferTable.name,
                transferTable.columns,
                "${TransferTable.ACTIVE} = ?",
                arrayOf("1"),
                null,
                null,
                "${TransferTable.NEXT_TRANSFER_DATE} ASC",
                if (TransferDao.NO_LIMIT != limit) limit.toString() else null
            )
        ).use { cursor ->
            val list = mutableListOf<Transfer>()
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.transfer())
                } while (cursor.moveToNext())
            }
            list
        }
        // Copies the mutable list so callers get a List that this method no longer holds a
        // reference to.
        return transfers.toList()
    }

    override fun observeTransfers(limit: Int): Flowable<List<Transfer>> {
        // Each emitted list comes from readTransfers with the same limit, so it has the same
        // active filter and date order.
        return transferTable.observingRead { readTransfers(limit) }
    }

    // Write
    override fun updateTransfer(transfer: Transfer) {
        // Optional ids and the next date go through the putOption helpers, and the frequency
        // fields are merged in from getFrequencyValues.
        val transferValues = DatabaseColumnContentValues().apply {
            put(TransferTable.WELNEMEX_ID, transfer.id.id)
            putOptionString(TransferTable.FROM_TRANSFER_ACCOUNT_ID, transfer.fromTransferAccountId.map { it.id })
            putOptionString(TransferTable.TO_TRANSFER_ACCOUNT_ID, transfer.toTransferAccountId.map { it.id })
            // The amount is stored as text produced by toPlainString.
            put(TransferTable.AMOUNT, transfer.amount.toPlainString())
            put(TransferTable.START_DATE, transfer.startDate)
            putOptionLong(TransferTable.NEXT_TRANSFER_DATE, transfer.nextTransferDate)
            putAll(getFrequencyValues(transfer.frequency.asValueProvider()))
            // Stored as an integer through the mapper, so an unrecognized type is written as -1.
            put(TransferTable.TRANSFER_TYPE, transfer.transferType.toDatabaseValue())
            put(TransferTable.ACTIVE, transfer.active)
            put(TransferTable.READ_ONLY, transfer.readOnly)
            put(TransferTable.CAN_DELETE, transfer.canDelete)
        }

        // The row is matched on WELNEMEX_ID, the same key readTransfer and deleteTransfer use.
        database.updateOrInsertByWelnemexId(
            transferTable.name,
            transferValues,
            transfer.id.id,
            TransferTable.WELNEMEX_ID.columnName
        )
    }

    /**
     * Makes the active rows match the given list: every incoming transfer is upserted and every
     * previously active id not in the list is deleted. For example, active {A, B} and incoming {B,
     * C} upserts B and C and deletes A. Inactive rows are never read here, so any that are missing
     * from the list are kept.
     */
    override fun reconcileTransfers(transfers: List<Transfer>) {
        database.beginTransaction()
        try {
            // Takes a snapshot of the active ids before any writes in this transaction.
            val existingTransferIds = readTransfers(TransferDao.NO_LIMIT).map { it.id }

            transfers.forEach { transfer -> updateTransfer(transfer) }

            // List subtraction removes every existing id that also appears among the incoming ids.
            val transfersToDelete =
                existingTransferIds - transfers.map { it.id }

            transfersToDelete.forEach { transferId -> deleteTransfer(transferId) }
            // This runs only if every step above succeeded; if something throws, endTransaction in
            // the finally block runs without the success mark.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Writes the unit directly, and the day and interval values through the optional-Int helpers.
     */
    private fun getFrequencyValues(frequencyValueProvider: TransferFrequency.FrequencyValueProvider): DatabaseColumnContentValues {
        return DatabaseColumnContentValues().apply {
            put(TransferTable.FREQUENCY_UNIT, frequencyValueProvider.unit)
            putOptionInt(TransferTable.FREQUENCY_DAY_ONE, frequencyValueProvider.dayOne)
            putOptionInt(TransferTable.FREQUENCY_DAY_TWO, frequencyValueProvider.dayTwo)
            putOptionInt(TransferTable.FREQUENCY_INTERVAL, frequencyValueProvider.interval)
        }
    }

    // Delete
    override fun deleteTransfer(id: TransferId) {
        // Deletes every row with this WELNEMEX_ID, whether or not it is active.
        database.delete(
            transferTable.name,
            "${TransferTable.WELNEMEX_ID} = ?",
            arrayOf(id.id)
        )
    }
}
