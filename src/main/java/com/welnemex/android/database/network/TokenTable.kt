/*
 * Defines the single-row token table's name and columns and rebuilds it when the schema reaches
 * version 58. That step drops and recreates the table, then copies an OAuth access token out of
 * the user table into the row keyed by the fixed id the token DAO queries.
 */
package com.welnemex.android.database.network

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A database table representing jwts.
 */
@Singleton
class TokenTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override fun getName(): String = "token"

    override fun getColumns(): Array<DatabaseColumn> = arrayOf(ID, JWT, TIME_BASED_PASSCODE_SECRET, TIME_BASED_PASSCODE_INTERVAL)

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Only the step to version 58 touches this table; any other version leaves it unchanged,
        // and running this step drops whatever the table held.
        if (newVersion == 58) {
            database.execSQL("DROP TABLE IF EXISTS $name")
            // The oauthAccessToken column exists only in this SQL and not in getColumns, so
            // queries built from the declared columns never read it.
            database.execSQL("CREATE TABLE $name (" +
                    "${ID.columnName} text, " +
                    "${JWT.columnName} text, " +
                    "${TIME_BASED_PASSCODE_SECRET.columnName} text, " +
                    "${TIME_BASED_PASSCODE_INTERVAL.columnName} integer, " +
                    "oauthAccessToken text" +
                    ")")

            // Carry over the access token previously stored in the user table
            val oldOauthAccessToken =
                    database.query("user", arrayOf("oauthAccessToken"), null, null, null, null, null).use {
                        var oauthAccessToken: String? = null
                        // Walks every user row and keeps the last row's value, so with several
                        // users the last one wins, and an empty user table leaves null.
                        if (it.moveToFirst()) {
                            do {
                                oauthAccessToken = it.getString(it.getColumnIndex("oauthAccessToken"))
                            } while (it.moveToNext())
                        }
                        oauthAccessToken
                    }

            // Insert old auth data
            oldOauthAccessToken?.run {
                // The literal id column and key here must match ID and the DAO's fixed id, or the
                // DAO will not find the migrated row.
                val values = DatabaseColumnContentValues().apply {
                    put("oauthAccessToken", oldOauthAccessToken)
                    put("id", "tokenId")
                }
                val whereClause = "${ID.columnName} = ?"
                database.updateOrInsert(name, values, whereClause, arrayOf("tokenId"))
            }
        }
    }

    companion object {
        val ID = DatabaseColumn("id", DatabaseColumnType.STRING)
        val JWT = DatabaseColumn("jwt", DatabaseColumnType.STRING)
        val TIME_BASED_PASSCODE_SECRET = DatabaseColumn("timeBasedPasscodeSecret", DatabaseColumnType.STRING)
        val TIME_BASED_PASSCODE_INTERVAL = DatabaseColumn("timeBasedPasscodeInterval", DatabaseColumnType.INTEGER)
    }
}
