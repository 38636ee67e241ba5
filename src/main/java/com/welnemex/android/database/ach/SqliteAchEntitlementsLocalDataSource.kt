/*
 * Persists AchEntitlements as a single row of a SQLite table, keyed by the constant
 * ENTITLEMENTS_ID, and reads it back as a Flow. Writes and reads share that one id, so there is at
 * most one stored record under this key, and reads yield null until the first write.
 */
package com.welnemex.android.database.ach

import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import kotlinx.coroutines.flow.Flow

internal class SqliteAchEntitlementsLocalDataSource(
    private val databaseManager: AndroidDatabaseManager,
    private val table: AchEntitlementsTable,
) : AchEntitlementsLocalDataSource {

    override suspend fun setAchEntitlements(achEntitlements: AchEntitlements) {
        // The where clause targets the row with the fixed id, so repeated saves address that same
        // row rather than adding new ones.
        databaseManager.database.updateOrInsert(
            table.name,
            achEntitlements.toContentValues(),
            "${AchEntitlementsTable.ID} = ?",
            arrayOf(ENTITLEMENTS_ID),
        )
    }

    override fun observeAchEntitlements(): Flow<AchEntitlements?> =
        table.flowingRead {
            databaseManager.database.query(
                table.name, table.columns,
                "${AchEntitlementsTable.ID} = ?",
                arrayOf(ENTITLEMENTS_ID),
                null, null, null
            ).use {
                // Stays null when the cursor is empty, which the flow emits as "no entitlements".
                var result: AchEntitlements? = null

                if (it.moveToFirst()) {
                    do {
                        // With two or more matching rows this throws IllegalStateException on the
                        // first row, before any conversion.
                        check(it.count <= 1) { "Cannot convert multiple rows to single item." }

                        result = it.toAchEntitlements()
                    } while (it.moveToNext())
                }

                result
            }
        }

    companion object {
        /**
         * The single row's id, shared by the write and the query.
         */
        const val ENTITLEMENTS_ID = "entitlements"
    }
}
