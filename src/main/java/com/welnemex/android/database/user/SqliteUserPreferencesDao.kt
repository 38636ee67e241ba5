/*
 * Stores a single user-preferences row under a fixed id and tracks whether its running-balance
 * setting has a local change waiting to sync. updateRunningBalanceEnabled marks the row UPDATED
 * and stamps it with the current time. userPreferencesWithPendingStatus then yields that row.
 * After the change is sent, markUserPreferencesAsNotPending resets the row to NONE, but only if
 * its timestamp is unchanged. Values from elsewhere arrive through
 * updateNonPendingUserPreferences, whose write is guarded by a status-NONE condition. Sync status
 * is stored as the integer keys of pendingStatusMapping.
 */
package com.welnemex.android.database.user

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.user.UserPreferencesTable.Companion.ID
import com.welnemex.android.database.user.UserPreferencesTable.Companion.RUNNING_BALANCE_ENABLED
import com.welnemex.android.database.user.UserPreferencesTable.Companion.SYNC_STATUS
import com.welnemex.android.database.user.UserPreferencesTable.Companion.SYNC_TIMESTAMP
import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import com.welnemex.android.user.persistence.UserPreferencesDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SqliteUserPreferencesDao(
        private val databaseManager: AndroidDatabaseManager,
        private val userPreferencesTable: UserPreferencesTable,
        private val timeProvider: DateUtil.CurrentTimeProvider
): UserPreferencesDao {
    /**
     * Resolved from the manager on every access rather than cached, so each query uses whatever
     * database the manager returns at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.getDatabase()

    /**
     * Hands readUserPreferences to the table's observingRead, so each emitted value comes from the
     * same single-row read and defaults.
     */
    override fun observeUserPreferences(): Flowable<UserPreferences> = userPreferencesTable.observingRead { readUserPreferences() }

    override fun readUserPreferences(): UserPreferences {
        // Selects only the row whose id equals PREFERENCES_ID; from schema version 138 the table
        // has a unique index on id.
        val cursor = database.query(
                userPreferencesTable.name,
                userPreferencesTable.columns,
                "${ID.columnName} = ?",
                arrayOf(PREFERENCES_ID), null, null, null)
        val option = Option.fromNullable(cursor.use {
            var preferences: UserPreferences? = null
            // at most one row is expected
            if (it.moveToFirst()) {
                do {
                    // count is the size of the whole result, so this fires on the first pass when
                    // two or more rows match; with one row the loop body runs once and stops.
                    if (it.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    preferences = toUserPreferences(it)
                } while (it.moveToNext())
            }
            preferences
        })
        // A missing row yields defaults: running balance off, status NONE and timestamp 0, as if
        // nothing were pending.
        return when (option) {
            is None -> UserPreferences(false, UserPreferencesSyncStatus.NONE, 0L)
            is Some -> option.value
        }
    }

    /**
     * Emits nothing while the row is missing or its status is NONE, so values are emitted only
     * while a local change awaits sync.
     */
    override fun userPreferencesWithPendingStatus(): Flow<UserPreferences> {
        // The status filter uses the key mapped to UPDATED (1), so a row whose status is NONE (0)
        // gives null, and filterNotNull drops it.
        return userPreferencesTable.flowingRead {
            database.query(
                    userPreferencesTable.name,
                    userPreferencesTable.columns,
                    "${ID.columnName} = ? AND $SYNC_STATUS = ?",
                    arrayOf(PREFERENCES_ID, pendingStatusMapping.toDatabase(UserPreferencesSyncStatus.UPDATED).toString()),
                    null, null, null).use {
                var preferences: UserPreferences? = null
                // at most one row is expected
                if (it.moveToFirst()) {
                    do {
                        if (it.count > 1) {
                            throw IllegalStateException("Cannot convert multiple rows to single item.")
                        }
                        preferences = this@SqliteUserPreferencesDao.toUserPreferences(it)
                    } while (it.moveToNext())
                }
                preferences
            }
        }.filterNotNull()
    }

    /**
     * Clears the pending flag only while the stored timestamp still equals the one captured with
     * the pending value. Example: an edit at 1000 leaves UPDATED/1000; another edit then moves it
     * to UPDATED/1200; a call with 1000 no longer matches, so the newer edit stays pending.
     */
    override fun markUserPreferencesAsNotPending(pendingTimestamp: Long) {
        database.insertIfNewOrUpdateWhereMatches(
                userPreferencesTable.name,
                DatabaseColumnContentValues().apply {
                    put(ID, PREFERENCES_ID)
                    put(SYNC_STATUS, pendingStatusMapping.toDatabase(UserPreferencesSyncStatus.NONE))
                    // The timestamp is refreshed to now, so a later call with the old
                    // pendingTimestamp no longer matches the row.
                    put(SYNC_TIMESTAMP, timeProvider.currentTime())
                },
                "${ID.columnName} = ? AND $SYNC_TIMESTAMP = ?",
                arrayOf(PREFERENCES_ID, pendingTimestamp.toString())
        )
    }


    /**
     * Records a user edit as pending by writing status UPDATED and a fresh timestamp with the new
     * flag; markUserPreferencesAsNotPending later compares against that timestamp.
     */
    override fun updateRunningBalanceEnabled(runningBalanceEnabled: Boolean) {
        database.updateOrInsert(
                userPreferencesTable.name,
                DatabaseColumnContentValues().apply {
                    put(ID, PREFERENCES_ID)
                    put(SYNC_STATUS, pendingStatusMapping.toDatabase(UserPreferencesSyncStatus.UPDATED))
                    put(SYNC_TIMESTAMP, timeProvider.currentTime())
                    put(RUNNING_BALANCE_ENABLED, runningBalanceEnabled)
                },
                "${ID.columnName} = ?",
                arrayOf(PREFERENCES_ID)
        )
    }

    override fun updateNonPendingUserPreferences(userPreferences: UserPreferences) {
        //avoid overwriting pending user preferences with old information
        database.insertIfNewOrUpdateWhereMatches(
                userPreferencesTable.name,
                toValues(userPreferences),
                "${ID.columnName} = ? AND $SYNC_STATUS = ?",
                arrayOf(PREFERENCES_ID, pendingStatusMapping.toDatabase(UserPreferencesSyncStatus.NONE).toString())
        )
    }

    /**
     * Copies every field of the domain object, including its own sync status and timestamp, under
     * the fixed id.
     */
    private fun toValues(userPreferences: UserPreferences): DatabaseColumnContentValues {
        return DatabaseColumnContentValues().apply {
            put(ID, PREFERENCES_ID)
            put(RUNNING_BALANCE_ENABLED, userPreferences.runningBalanceEnabled)
            put(SYNC_STATUS, pendingStatusMapping.toDatabase(userPreferences.syncStatus))
            put(SYNC_TIMESTAMP, userPreferences.syncTimestamp)
        }
    }

    /**
     * The flag is stored as an integer: 1 reads as true and any other value as false.
     */
    private fun toUserPreferences(cursor: Cursor) = with(cursor) {
        UserPreferences(
                getInt(RUNNING_BALANCE_ENABLED) == 1,
                pendingStatusMapping.toDomain(getInt(SYNC_STATUS)),
                getLong(SYNC_TIMESTAMP)
        )
    }

    companion object {
        private const val PREFERENCES_ID = "preferences"
        /**
         * Stored integers for sync status: 0 is NONE and 1 is UPDATED; the query filters, the
         * writes and the row conversion all go through this map.
         */
        private val pendingStatusMapping = mapOf(
                0 to UserPreferencesSyncStatus.NONE,
                1 to UserPreferencesSyncStatus.UPDATED
        )
    }
}
