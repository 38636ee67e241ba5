/*
 * Stores messages in a SQLite table and exposes them as RxJava and coroutine streams, while
 * recording local read and delete actions as a sync status for a later sync. Each read runs a
 * cursor query inside the table's observingRead or flowingRead wrapper and converts each row with
 * toMessage. Each write stores a status from pendingStatusMapping (0 none, 1 read, 2 delete) and
 * stamps SYNC_TIMESTAMP from timeProvider, so a pending mark can later be cleared only if no newer
 * change replaced it. setMessages reconciles the table with an incoming list in one transaction.
 */
package com.welnemex.android.database.message

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.persistence.MessageDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Implements MessageDao over one table; rows with status DELETE are left out of the list and
 * single-message reads, so a deletion looks done locally before it is synced.
 */
class SqliteMessageDao(
    private val databaseManager: AndroidDatabaseManager,
    private val messageTable: MessageTable,
    private val timeProvider: DateUtil.CurrentTimeProvider,
) : MessageDao {

    /**
     * Resolved through databaseManager on every access rather than cached.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Emits every row not pending deletion, with no ORDER BY, so list order is whatever SQLite
     * returns.
     */
    override fun observeMessages(): Flowable<List<Message>> =
        messageTable.observingRead {
            // use closes the cursor even if toMessage throws.
            readMessages().use { cursor ->
                val list = mutableListOf<Message>()
                // moveToFirst is false on an empty cursor, which yields an empty list instead of
                // reading row -1.
                if (cursor.moveToFirst()) {
                    do {
                        list.add(cursor.toMessage())
                    } while (cursor.moveToNext())
                }
                // Returns a read-only copy so observers cannot change the built list.
                list.toList()
            }
        }

    /**
     * Same query and conversion as observeMessages, delivered as a coroutine Flow.
     */
    override fun flowMessages(): Flow<List<Message>> =
        messageTable.flowingRead {
            readMessages().use { cursor ->
                val list = mutableListOf<Message>()
                if (cursor.moveToFirst()) {
                    do {
                        list.add(cursor.toMessage())
                    } while (cursor.moveToNext())
                }
                list.toList()
            }
        }

    /**
     * Emits None when no matching row exists or the only match is pending deletion.
     */
    override fun observeMessage(id: String): Flowable<Option<Message>> =
        messageTable.observingRead {
            readMessageByWelnemexId(id).use { cursor ->
                var message: Message? = null
                if (cursor.moveToFirst()) {
                    do {
                        // A single welnemex id must map to at most one row not pending deletion. This
                        // check fails on the first pass when more matches exist.
                        if (cursor.count > 1) {
                            throw IllegalStateException("Cannot convert multiple rows to single item.")
                        }
                        message = cursor.toMessage()
                    } while (cursor.moveToNext())
                }
                Option.fromNullable(message)
            }
        }

    /**
     * Matches status 1 or 2 ("1", "2" as query args), so unlike the other reads this one includes
     * rows pending deletion; it lists the work a sync still has to send.
     */
    override fun messagesWithPendingStatus(): Flow<List<Message>> = messageTable.flowingRead {
        database.query(
            messageTable.name,
            messageTable.columns,
            "${MessageTable.SYNC_STATUS} IN (?,?)",
            arrayOf(
                pendingStatusMapping.toDatabase(MessageSyncStatus.READ).toString(),
                pendingStatusMapping.toDatabase(MessageSyncStatus.DELETE).toString(),
            ),
            null,
            null,
            null,
        ).use { cursor ->
            val list = mutableListOf<Message>()
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.toMessage())
                } while (cursor.moveToNext())
            }
            list.toList()
        }
    }

    /**
     * Newest first by DATE; rows pending deletion are excluded.
     */
    override fun messagesOrderedByDate(): Flowable<List<Message>> = messageTable.observingRead {
        database.query(
            messageTable.name,
            messageTable.columns,
            "${MessageTable.SYNC_STATUS} !=?",
            arrayOf(pendingStatusMapping.toDatabase(MessageSyncStatus.DELETE).toString()),
            null,
            null,
            "${MessageTable.DATE} DESC",
        ).use { cursor ->
            val list = mutableListOf<Message>()
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.toMessage())
                } while (cursor.moveToNext())
            }
            list.toList()
        }
    }

    /**
     * originallyReadAt only gets set if it has never been set before
     */
    override fun markMessageAsRead(messageId: String, originallyReadAt: Long) {
        // Sets status to READ (stored 1) and a fresh SYNC_TIMESTAMP, which markMessageAsNotPending
        // later compares against.
        val values = DatabaseColumnContentValues().apply {
            put(MessageTable.SYNC_STATUS, pendingStatusMapping.toDatabase(MessageSyncStatus.READ))
            put(MessageTable.SYNC_TIMESTAMP, timeProvider.currentTime())
            put(MessageTable.READ, true)
            // The row is read before the update to keep a first read time; if no row matches, the
            // cursor is empty, the value is added, and the update below then changes nothing.
            readMessageByWelnemexId(messageId).use { cursor ->
                if (!cursor.originallyReadAtHasBeenSet()) {
                    put(MessageTable.ORIGINALLY_READ_AT, originallyReadAt)
                }
            }
        }

        // The status filter keeps a read from replacing a pending deletion, so a message marked
        // for deletion stays marked.
        database.update(
            messageTable.name,
            values,
            "${MessageTable.WELNEMEX_ID} =? AND ${MessageTable.SYNC_STATUS} != ?",
            arrayOf(messageId, pendingStatusMapping.toDatabase(MessageSyncStatus.DELETE).toString()),
        )
    }

    /**
     * Marks all ids in one transaction: an exception in any update skips setTransactionSuccessful,
     * and endTransaction then rolls back every mark.
     */
    override fun markMessagesPendingDeletion(ids: List<String>) {
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            ids.forEach { messageId ->
                val values = DatabaseColumnContentValues().apply {
                    // Writes the same id back, so the key is unchanged.
                    put(MessageTable.WELNEMEX_ID, messageId)
                    put(MessageTable.SYNC_STATUS, pendingStatusMapping.toDatabase(MessageSyncStatus.DELETE))
                    put(MessageTable.SYNC_TIMESTAMP, timeProvider.currentTime())
                }
                // No status filter here, so a pending read is replaced by a pending deletion; ids
                // with no row are ignored.
                database.update(
                    messageTable.name,
                    values,
                    "${MessageTable.WELNEMEX_ID} =?",
                    arrayOf(messageId),
                )
            }
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    /**
     * Clears a pending status only if SYNC_TIMESTAMP still equals the one the caller synced.
     * Example: read at 100, sync starts with 100, user deletes at 150; the row now holds 150,
     * nothing matches, and the deletion stays pending.
     */
    override fun markMessageAsNotPending(id: String, pendingTimestamp: Long) {
        val values = DatabaseColumnContentValues().apply {
            put(MessageTable.WELNEMEX_ID, id)
            put(MessageTable.SYNC_STATUS, pendingStatusMapping.toDatabase(MessageSyncStatus.NONE))
            put(MessageTable.SYNC_TIMESTAMP, timeProvider.currentTime())
        }

        // SYNC_TIMESTAMP is also refreshed to the current time on a successful clear.
        database.update(
            messageTable.name,
            values,
            "${MessageTable.WELNEMEX_ID} =? AND ${MessageTable.SYNC_TIMESTAMP} =?",
            arrayOf(id, pendingTimestamp.toString()),
        )
    }

    /**
     * Both steps share one transaction, so observers never see a half-applied list and a failure
     * rolls everything back.
     */
    override fun setMessages(messages: List<Message>) {
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            // Each message is written before the delete below, which keys only on the ids present
            // in messages.
            messages.forEach { message -> updateMessage(message) }
            // This removes every row whose welnemex id is absent from the incoming list, including
            // rows with a pending local change.
            database.deleteWhereNotInList(
                messageTable.name,
                MessageTable.WELNEMEX_ID,
                messages.map { it.welnemexId },
            )
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    /**
     * Deletes by id whatever the status, including rows still pending sync.
     */
    override fun deleteMessageByWelnemexId(welnemexId: String) {
        database.delete(messageTable.name, "${MessageTable.WELNEMEX_ID} =?", arrayOf(welnemexId))
    }

    /**
     * Returns an open cursor the caller must close; rows pending deletion are excluded.
     */
    private fun readMessageByWelnemexId(welnemexId: String): Cursor = database.query(
        messageTable.name,
        messageTable.columns,
        "${MessageTable.WELNEMEX_ID} =? AND ${MessageTable.SYNC_STATUS} !=?",
        arrayOf(
            welnemexId,
            pendingStatusMapping.toDatabase(MessageSyncStatus.DELETE).toString(),
        ),
        null,
        null,
        null,
    )

    /**
     * Open cursor over all rows not pending deletion; the caller closes it.
     */
    private fun readMessages(): Cursor = database.query(
        messageTable.name,
        messageTable.columns,
        "${MessageTable.SYNC_STATUS} !=?",
        arrayOf(pendingStatusMapping.toDatabase(MessageSyncStatus.DELETE).toString()),
        null,
        null,
        null,
    )

    /**
     * The match clause only covers rows whose status is NONE (0), so a server copy is not written
     * over a row that holds a pending local read or delete.
     */
    private fun updateMessage(message: Message) {
        database.insertIfNewOrUpdateWhereMatches(
            messageTable.name,
            message.toValues(),
            "${MessageTable.WELNEMEX_ID} =? AND ${MessageTable.SYNC_STATUS} =?",
            arrayOf(
                message.welnemexId,
                pendingStatusMapping.toDatabase(MessageSyncStatus.NONE).toString(),
            ),
        )
    }

    /**
     * Maps every column, including sync status converted to its stored int through
     * pendingStatusMapping.
     */
    private fun Message.toValues(): DatabaseColumnContentValues = DatabaseColumnContentValues().apply {
        put(MessageTable.WELNEMEX_ID, welnemexId)
        put(MessageTable.DATE, date)
        put(MessageTable.HTML, messageHtml)
        put(MessageTable.TITLE, title)
        put(MessageTable.DESCRIPTION, description)
        put(MessageTable.READ, read)
        put(MessageTable.ORIGINALLY_READ_AT, originallyReadAt)
        put(MessageTable.SYNC_STATUS, pendingStatusMapping.toDatabase(syncStatus))
        put(MessageTable.SYNC_TIMESTAMP, syncTimestamp)
    }

    /**
     * Arguments are positional and must follow the Message constructor order; READ is stored as an
     * int, with 1 meaning true.
     */
    private fun Cursor.toMessage(): Message = Message(
        getString(MessageTable.WELNEMEX_ID),
        getString(MessageTable.TITLE),
        getString(MessageTable.DESCRIPTION),
        getString(MessageTable.HTML),
        getLong(MessageTable.DATE),
        getInt(MessageTable.READ) == 1,
        getLong(MessageTable.ORIGINALLY_READ_AT),
        pendingStatusMapping.toDomain(getInt(MessageTable.SYNC_STATUS)),
        getLong(MessageTable.SYNC_TIMESTAMP),
    )

    // Int.MIN_VALUE marks an originallyReadAt that was never set
    private fun Cursor.originallyReadAtHasBeenSet(): Boolean =
        moveToFirst() && getLong(MessageTable.ORIGINALLY_READ_AT) != Int.MIN_VALUE.toLong()

    companion object {
        // These ints are what SYNC_STATUS holds on disk; renumbering them would change the meaning
        // of rows already stored.
        private val pendingStatusMapping = mapOf(
            0 to MessageSyncStatus.NONE,
            1 to MessageSyncStatus.READ,
            2 to MessageSyncStatus.DELETE,
        )
    }
}
