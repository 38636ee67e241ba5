/*
 * Reads and writes travel notices in a SQLite table, one row per card, keyed by the unique cardId
 * column. toValues maps a notice to column values for writing, and toTravelNotice maps a cursor
 * row back; both dates are stored as millisecond longs taken from Date.time. writeTravelNotices
 * replaces the whole stored set in one transaction: it upserts each notice, then deletes rows
 * whose card id is not in the list. The database handle is fetched from the manager on every
 * access, not kept by this class.
 */
package com.welnemex.android.database.travelnotice

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao
import java.util.Date
import kotlin.io.use

internal class SqliteTravelNoticeDao(
    private val databaseManager: AndroidDatabaseManager,
    private val travelNoticeTable: TravelNoticeTable
) : TravelNoticeDao {

    /**
     * A getter, not a stored value: each use reads databaseManager.database again.
     */
    private val database
        get() = databaseManager.database

    override fun readTravelNoticeByCardId(cardId: CardId): Option<TravelNotice> {
        var travelNotice: TravelNotice? = null
        val cursor = database.query(
            travelNoticeTable.name,
            travelNoticeTable.columns,
            "${TravelNoticeTable.CARD_ID} = ?",
            arrayOf(cardId.id),
            null,
            null,
            null
        )
        cursor.use {
            // No matching row leaves travelNotice null, giving an empty Option. cursor.count does
            // not change between passes, so if two rows match, the exception is thrown on the
            // first pass before any row is mapped.
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    travelNotice = it.toTravelNotice()
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(travelNotice)
    }

    override fun readTravelNotices(): List<TravelNotice> {
        val travelNotices = mutableListOf<TravelNotice>()
        val cursor = database.query(
            travelNoticeTable.name,
            travelNoticeTable.columns,
            null,
            null,
            null,
            null,
            null
        )
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    travelNotices.add(it.toTravelNotice())
                } while (cursor.moveToNext())
            }
        }
        // Returns a read-only copy, so callers cannot change the list that was filled here.
        return travelNotices.toList()
    }

    override fun writeTravelNotices(travelNotices: List<TravelNotice>) {
        // This captured handle is the one used to begin, mark successful and end the transaction.
        val database = this.database
        try {
            database.beginTransaction()
            // Each upsert runs inside the open transaction, so nothing is committed until
            // setTransactionSuccessful runs.
            travelNotices.forEach {
                writeTravelNotice(it)
            }
            // Prunes cards absent from the new set. For example, with stored cards A, B and C and
            // a list holding A and C, the row for B is deleted.
            this.database.deleteWhereNotInList(
                travelNoticeTable.name,
                TravelNoticeTable.CARD_ID,
                travelNotices.map { it.cardId.id }
            )
            // If any write or the delete throws, this line is skipped, and endTransaction in the
            // finally block rolls back every change in the batch.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun writeTravelNotice(travelNotice: TravelNotice) {
        // Matches on cardId, so writing a notice for a card that already has one targets that same
        // row.
        database.updateOrInsert(
            TravelNoticeTable.TABLE_NAME,
            travelNotice.toValues(),
            "${TravelNoticeTable.CARD_ID} = ?",
            arrayOf(travelNotice.cardId.id)
        )
    }

    override fun deleteTravelNoticeById(cardId: CardId) {
        database.delete(
            TravelNoticeTable.TABLE_NAME,
            "${TravelNoticeTable.CARD_ID} = ?",
            arrayOf(cardId.id)
        )
    }

    private fun TravelNotice.toValues() = DatabaseColumnContentValues().apply {
        put(TravelNoticeTable.CARD_ID, cardId.id)
        put(TravelNoticeTable.COMMENT, comment)
        // Dates are stored as epoch milliseconds. toTravelNotice rebuilds them with Date(long), so
        // the round trip keeps millisecond precision.
        put(TravelNoticeTable.START_DATE, startDate.time)
        put(TravelNoticeTable.END_DATE, endDate.time)
    }

    /**
     * Reads columns by name, in the same order as the TravelNotice constructor arguments. A null
     * comment or date column would depend on how the getString and getLong helpers handle null.
     */
    private fun Cursor.toTravelNotice(): TravelNotice {
        return TravelNotice(
            CardId(getString(TravelNoticeTable.CARD_ID)),
            getString(TravelNoticeTable.COMMENT),
            Date(getLong(TravelNoticeTable.START_DATE)),
            Date(getLong(TravelNoticeTable.END_DATE))
        )
    }
}
