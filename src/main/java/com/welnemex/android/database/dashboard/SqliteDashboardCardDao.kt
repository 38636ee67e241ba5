/*
 * Persists the dashboard card catalogue, the user's ordered card layout and a single dashboard
 * settings row through three tables. Reads are exposed as Flowables built by observingRead, and
 * each read is given all three tables. Writes run inside one database transaction so that
 * delete-then-write sequences are committed together. The user layout keeps its order because
 * saving deletes every layout row and reinserts them in list order, and reading sorts by rowid.
 */
package com.welnemex.android.database.dashboard

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.persistence.DashboardCardDao
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getInt
import io.reactivex.Flowable

internal class SqliteDashboardCardDao(
    private val databaseManager: AndroidDatabaseManager,
    private val availableCardsTable: AvailableDashboardCardsTable,
    private val cardConfigurationsTable: DashboardCardConfigurationsTable,
    private val dashboardConfigurationTable: DashboardConfigurationTable
) : DashboardCardDao {

    companion object {
        /**
         * Fixed key of the only settings row; both the read and the write address that row by this
         * id.
         */
        private const val DASHBOARD_CONFIGURATION_ID = "dashboard-configuration"
    }

    /**
     * Fetched from the manager on every access rather than cached.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Every read receives the same set of all three tables, whichever table the read actually
     * queries.
     */
    private fun <T> observingRead(read: () -> T): Flowable<T> =
        setOf(availableCardsTable, cardConfigurationsTable, dashboardConfigurationTable).observingRead(read)

    /**
     * All dashboard cards available to choose from.
     *
     * @see DashboardCard
     */
    override fun allAvailableDashboardCards() = observingRead {
        // No filter and no ORDER BY, so card order follows the query result; use closes the cursor
        // even if mapping a row throws.
        database.query(availableCardsTable.name, availableCardsTable.columns, null, null, null, null, null).use {
            val cards = mutableListOf<DashboardCard>()
            // moveToFirst returns false on an empty table, giving an empty list instead of reading
            // a missing row.
            if (it.moveToFirst()) {
                do {
                    cards.add(it.toDashboardCard())
                } while (it.moveToNext())
            }
            cards.toList()
        }
    }

    /**
     * User specific layout of dashboard cards along with account mode.
     *
     * @see DashboardAccountMode
     */
    override fun userDashboardConfiguration() = observingRead {
        // Sorting by rowid ascending returns layout rows in insertion order, which
        // saveUserDashboardConfiguration sets to the list order.
        val cards = database.query(
            cardConfigurationsTable.name,
            cardConfigurationsTable.columns,
            null,
            null,
            null,
            null,
            "rowid ASC"
        ).use { cursor ->
            val cards = mutableListOf<DashboardCardConfiguration>()
            if (cursor.moveToFirst()) {
                do {
                    cards.add(cursor.toDashboardCardConfiguration())
                } while (cursor.moveToNext())
            }
            cards.toList()
        }

        // Looks up the single settings row by its fixed id; the layout cards read above are
        // attached to whatever configuration comes out of it.
        database.query(
            dashboardConfigurationTable.name,
            dashboardConfigurationTable.columns,
            "${DashboardConfigurationTable.ID} = ?",
            arrayOf(DASHBOARD_CONFIGURATION_ID),
            null,
            null,
            null
        ).use { cursor ->
            var configuration: DashboardConfiguration? = null
            if (cursor.moveToFirst()) {
                do {
                    // More than one row under the fixed id is treated as corrupt state and throws,
                    // instead of silently keeping the last row.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    configuration = DashboardConfiguration(
                        cards = cards,
                        accountMode = cursor.getInt(DashboardConfigurationTable.ACCOUNT_MODE).toDashboardAccountMode(),
                        shiftLastPositionRight = cursor.getBoolean(DashboardConfigurationTable.SHIFT_LAST_POSITION_RIGHT),
                        isDefaultConfig = !cursor.getBoolean(DashboardConfigurationTable.IS_NOT_DEFAULT_CONFIG),
                    )
                } while (cursor.moveToNext())
            }

            // No settings row yet, as on first run, yields AUTO mode, no right shift and
            // isDefaultConfig true, still with the stored cards.
            when (val option = Option.fromNullable(configuration)) {
                is None ->
                    // Use defaults
                    DashboardConfiguration(
                        cards = cards,
                        accountMode = DashboardAccountMode.AUTO,
                        shiftLastPositionRight = false,
                        isDefaultConfig = true
                    )
                is Some -> option.value
            }
        }
    }

    /**
     * Saves a new list of all available cards
     *
     * @see DashboardCard
     */
    override fun saveAvailableDashboardCards(availableCards: List<DashboardCard>) {
        // Captured once so that begin, setTransactionSuccessful and endTransaction are all called
        // on the same instance.
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            // Removes catalogue rows whose ids are absent from the new list. For example, stored
            // {a, b} saved as [b, c] deletes a, updates b and inserts c.
            database.deleteWhereNotInList(
                availableCardsTable.name,
                AvailableDashboardCardsTable.ID,
                availableCards.map { it.id.id }
            )
            availableCards.forEach {
                database.updateOrInsert(
                    availableCardsTable.name,
                    it.toContentValues(),
                    "${AvailableDashboardCardsTable.ID} = ?",
                    arrayOf(it.id.id)
                )
            }
            // Reached only when every step succeeded; if anything throws, the transaction ends
            // without being marked successful.
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    /**
     * Saves changes to a user configuration of selected dashboard cards.
     *
     * @see DashboardConfiguration
     * @see DashboardCardConfiguration
     */
    override fun saveUserDashboardConfiguration(configuration: DashboardConfiguration) {
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            // The where clause "1" matches every row, so the whole layout is cleared before the
            // new list is written.
            database.delete(cardConfigurationsTable.name, "1", null)
            // Inserting in list order gives ascending rowids, which the rowid ASC sort in
            // userDashboardConfiguration relies on to restore the order.
            configuration.cards.forEach {
                database.insert(cardConfigurationsTable.name, null, it.toContentValues())
            }
            // Update-or-insert on the fixed id keeps exactly one settings row, which the multi-row
            // check on read expects.
            database.updateOrInsert(
                dashboardConfigurationTable.name,
                DatabaseColumnContentValues().apply {
                    put(DashboardConfigurationTable.ID, DASHBOARD_CONFIGURATION_ID)
                    put(DashboardConfigurationTable.ACCOUNT_MODE, configuration.accountMode.toInt())
                    put(DashboardConfigurationTable.SHIFT_LAST_POSITION_RIGHT, configuration.shiftLastPositionRight)
                    // Stored inverted, to match the negation applied on read.
                    put(DashboardConfigurationTable.IS_NOT_DEFAULT_CONFIG, !configuration.isDefaultConfig)
                },
                "${DashboardConfigurationTable.ID} = ?",
                arrayOf(DASHBOARD_CONFIGURATION_ID)
            )
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }
}
