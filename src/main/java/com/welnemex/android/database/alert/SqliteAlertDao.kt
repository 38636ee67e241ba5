/*
 * Keeps alerts in a SQLite table and exposes them as flows built inside alertTable.flowingRead,
 * with a sync status (0 none, 1 read, 2 delete) and a sync timestamp on each row. Local edits mark
 * rows as pending and stamp them with the current time. markAlertAsNotPending clears a pending
 * status only if that stamp has not changed. Reads hide rows pending deletion. Remote data
 * overwrites only rows with no pending status, and setAlerts makes the stored set match the remote
 * list inside one transaction.
 */
package com.welnemex.android.database.alert

import android.annotation.SuppressLint
import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.util.deleteWhereMatchesList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import kotlinx.coroutines.flow.Flow

/**
 * Callers close every cursor from readAlerts and readAlertByWelnemexId with use, so the cursors are
 * not leaked.
 */
@SuppressLint("Recycle")
internal class SqliteAlertDao(
    private val databaseManager: AndroidDatabaseManager,
    private val alertTable: AlertTable,
    private val timeProvider: DateUtil.CurrentTimeProvider
) : AlertDao {

    /**
     * The getter asks databaseManager for the database on every access instead of keeping one
     * reference.
     */
    private val database get() = databaseManager.database

    /**
     * Rows pending deletion are left out, and the list keeps cursor order; an empty table gives an
     * empty list.
     */
    override fun observeAlerts(): Flow<List<Alert>> = alertTable.flowingRead {
        buildList {
            readAlerts().use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        add(cursor.toAlert())
                    } while (cursor.moveToNext())
                }
            }
        }
    }

    /**
     * Gives None when no row has the id or the only match is pending deletion.
     */
    override fun observeAlert(id: AlertId): Flow<Option<Alert>> = alertTable.flowingRead {
        var toReturn: Alert? = null
        readAlertByWelnemexId(id.id).use { cursor ->
            if (cursor.moveToFirst()) {
                // Two visible rows with the same id throw an IllegalStateException rather than
                // letting the last row win.
                check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                do {
                    toReturn = cursor.toAlert()
                } while (cursor.moveToNext())
            }
        }
        Option.fromNullable(toReturn)
    }

    /**
     * Unlike readAlerts, this query includes rows pending deletion, because it selects the READ
     * and DELETE codes.
     */
    override fun observeAlertsWithPendingStatus(): Flow<List<Alert>> = alertTable.flowingRead {
        buildList<Alert> {
            database.query(
                alertTable.name,
                alertTable.columns,
                "${AlertTable.SYNC_STATUS} IN (?,?)",
                arrayOf(
                    pendingStatusMapping.toDatabase(AlertSyncStatus.READ).toString(),
                    pendingStatusMapping.toDatabase(AlertSyncStatus.DELETE).toString()
                ),
                null,
                null,
                null
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        add(cursor.toAlert())
                    } while (cursor.moveToNext())
                }
            }
        }
    }

    /**
     * Avoids reading things that have just been marked for deletion.
     */
    private fun readAlerts(): Cursor {
        return database.query(
            alertTable.name,
            alertTable.columns,
            "${AlertTable.SYNC_STATUS} != ?",
            arrayOf((pendingStatusMapping.toDatabase(AlertSyncStatus.DELETE).toString())),
            null,
            null,
            null
        )
    }

    /**
     * Excludes a row pending deletion so a deleted alert disappears right away.
     */
    private fun readAlertByWelnemexId(welnemexId: String): Cursor {
        return database.query(
            alertTable.name,
            alertTable.columns,
            "${AlertTable.WELNEMEX_ID} =? AND ${AlertTable.SYNC_STATUS} !=?",
            arrayOf(welnemexId, pendingStatusMapping.toDatabase(AlertSyncStatus.DELETE).toString()),
            null,
            null,
            null
        )
    }

    override fun markAlertAsRead(alertId: AlertId, originallyReadAt: Long) {
        //We ignore the timestamp and just write a new one.
        val contentValues = DatabaseColumnContentValues()
        // The where clause below skips rows pending deletion, so a pending delete is never turned
        // back into a pending read.
        contentValues.put(AlertTable.SYNC_STATUS, pendingStatusMapping.toDatabase(AlertSyncStatus.READ))
        contentValues.put(AlertTable.SYNC_TIMESTAMP, timeProvider.currentTime())
        contentValues.put(AlertTable.READ, true)

        database.update(
            alertTable.name,
            contentValues,
            "${AlertTable.WELNEMEX_ID} =? AND ${AlertTable.SYNC_STATUS} != ?",
            arrayOf(alertId.id, pendingStatusMapping.toDatabase(AlertSyncStatus.DELETE).toString())
        )
    }

    /**
     * Each id is marked DELETE whatever its current status, and an id with no row changes nothing.
     */
    override fun markAlertsPendingDeletion(ids: List<AlertId>) {
        val db = database
        try {
            db.beginTransaction()
            ids.forEach {

                val contentValues = DatabaseColumnContentValues()
                contentValues.put(AlertTable.WELNEMEX_ID, it.id)
                contentValues.put(AlertTable.SYNC_STATUS, pendingStatusMapping.toDatabase(AlertSyncStatus.DELETE))
                contentValues.put(AlertTable.SYNC_TIMESTAMP, timeProvider.currentTime())

                db.update(
                    alertTable.name,
                    contentValues,
                    "${AlertTable.WELNEMEX_ID} =?",
                    arrayOf(it.id)
                )
            }
            // Runs only after every update succeeds; if an update throws first, endTransaction in
            // finally rolls back all the marks.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The timestamp check keeps newer edits. If a row was marked read at 1000 and a sync started
     * with 1000, a delete at 1005 restamps it to 1005, so this update matches nothing and DELETE
     * stays pending.
     */
    override fun markAlertAsNotPending(alertId: AlertId, pendingTimestamp: Long) {
        val contentValues = DatabaseColumnContentValues()
        contentValues.put(AlertTable.WELNEMEX_ID, alertId.id)
        contentValues.put(AlertTable.SYNC_STATUS, pendingStatusMapping.toDatabase(AlertSyncStatus.NONE))
        contentValues.put(AlertTable.SYNC_TIMESTAMP, timeProvider.currentTime())
        database.update(
            alertTable.name,
            contentValues,
            "${AlertTable.WELNEMEX_ID} = ? AND ${AlertTable.SYNC_TIMESTAMP} = ?",
            arrayOf(alertId.id, pendingTimestamp.toString())
        )
    }

    /**
     * The update matches only rows with status NONE, so remote data cannot overwrite a row that
     * still has a local change pending.
     */
    override fun updateAlert(alert: Alert) {
        database.insertIfNewOrUpdateWhereMatches(
            alertTable.name,
            alert.toValues(),
            "${AlertTable.WELNEMEX_ID} = ? AND ${AlertTable.SYNC_STATUS} = ?",
            arrayOf(alert.id.id, pendingStatusMapping.toDatabase(AlertSyncStatus.NONE).toString())
        )
    }

    /**
     * For example, local A, B and C (C pending deletion) with remote A and D: A and D are
     * upserted, then the visible ids A, B and D are read, and only B is deleted. C stays until its
     * own delete finishes.
     */
    override fun setAlerts(alerts: List<Alert>) {
        val db = database
        try {
            db.beginTransaction()
            alerts.forEach { updateAlert(it) }

            val localAlertIds = buildList<AlertId> {
                // This runs after the upserts in the same transaction, so newly inserted remote
                // alerts are among the ids read here.
                readAlerts().use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            add(AlertId(cursor.getString(AlertTable.WELNEMEX_ID)))
                        } while (cursor.moveToNext())
                    }
                }
            }

            val remoteAlertIds: List<AlertId> = alerts.map { it.id }

            // List.contains is a linear scan, so the cost grows with the product of the local and
            // remote counts.
            val result: List<AlertId> = localAlertIds.filter { !remoteAlertIds.contains(it) }

            deleteAlertsById(result)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Deletes the row whatever its sync status, unlike the reads, which only hide rows pending
     * deletion.
     */
    override fun deleteAlertById(id: AlertId) {
        database.delete(
            alertTable.name,
            "${AlertTable.WELNEMEX_ID} = ?",
            arrayOf(id.id)
        )
    }

    private fun deleteAlertsById(ids: List<AlertId>) {
        database.deleteWhereMatchesList(
            alertTable.name,
            AlertTable.WELNEMEX_ID,
            ids.map(AlertId::id)
        )
    }

    /**
     * SYNC_STATUS and SYNC_TIMESTAMP are not written here, so an update leaves a row's sync fields
     * unchanged.
     */
    private fun Alert.toValues(): DatabaseColumnContentValues {
        return DatabaseColumnContentValues().apply {
            put(AlertTable.WELNEMEX_ID, this@toValues.id.id)
            put(AlertTable.NAME, this@toValues.name)
            put(AlertTable.MESSAGE, this@toValues.message)
            put(AlertTable.DATE, this@toValues.date)
            put(AlertTable.EXPIRATION_DATE, this@toValues.expirationDate)
            put(AlertTable.ALERT_TYPE, this@toValues.type)
            put(AlertTable.READ, this@toValues.read)
            put(AlertTable.DEEP_LINK, this@toValues.deepLink)
        }
    }

    /**
     * READ is stored as an integer, and only 1 reads as true; DEEP_LINK is the only column allowed
     * to be null.
     */
    private fun Cursor.toAlert(): Alert {
        return Alert(
            id = AlertId(getString(AlertTable.WELNEMEX_ID)),
            name = getString(AlertTable.NAME),
            message = getString(AlertTable.MESSAGE),
            expirationDate = getLong(AlertTable.EXPIRATION_DATE),
            date = getLong(AlertTable.DATE),
            type = getString(AlertTable.ALERT_TYPE),
            read = getInt(AlertTable.READ) == 1,
            deepLink = getNullableString(AlertTable.DEEP_LINK),
            syncStatus = pendingStatusMapping.toDomain(getInt(AlertTable.SYNC_STATUS)),
            syncTimestamp = getLong(AlertTable.SYNC_TIMESTAMP)
        )
    }

    /**
     * Existing rows hold these integer codes, so changing a number would change the meaning of
     * stored statuses.
     */
    companion object {
        private val pendingStatusMapping = mapOf(
            0 to AlertSyncStatus.NONE,
            1 to AlertSyncStatus.READ,
            2 to AlertSyncStatus.DELETE
        )
    }
}
