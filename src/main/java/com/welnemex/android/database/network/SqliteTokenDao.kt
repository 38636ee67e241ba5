/*
 * Stores one JWT and one time-based passcode configuration in a single row of the token table,
 * keyed by a fixed id, and reads them back through a TokenCursor. Writes go through
 * updateOrInsert, so the first write creates the row and later ones overwrite only the columns
 * they set. JWT writes are ordered by request timestamps held in memory under one lock: a
 * high-priority write always lands and raises a floor that ordinary writes must meet or exceed.
 */
package com.welnemex.android.database.network

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.Cursors
import com.welnemex.android.network.persistence.TokenDao
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration

/**
 * A DAO for JWT tokens. Retrieves a token using an AndroidDatabaseManager.
 */
class SqliteTokenDao(private val databaseManager: AndroidDatabaseManager,
                     private val table: TokenTable) : TokenDao {
    private val TOKEN_ID = "tokenId"

    private fun getDatabase(): AndroidDatabase = databaseManager.database
    override fun jwt(): String? {
        return Cursors.consumeCursorAsItem(cursor(), TokenCursor::jwt)
    }

    override fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration? {
        return Cursors.consumeCursorAsItem(cursor()) {
            val secret = it.timeBasedPasscodeSecret()
            val interval = it.timeBasedPasscodeInterval()
            // Both parts must be present, so a row with only a secret or only an interval yields
            // null, as does a cleared configuration.
            if (secret != null && interval != null) TimeBasedPasscodeConfiguration(secret, interval) else null
        }
    }

    /**
     * Lock guarding both timestamps together with the JWT write; the timestamps live only in
     * memory and start at 0, so the first request after construction is accepted.
     */
    private val jwtTimestamp = Any()
    /** The timestamp of the last update made with the "Current" jwt priority. */
    private var currentJwtRequestTimestamp: Long = 0

    /** The timestamp of the last update made with the "High" jwt priority. */
    private var highPriorityJwtTimestamp: Long = 0

    override fun updateJwt(jwt: String?, requestTimestamp: Long) {
        synchronized(jwtTimestamp) {
            // Example: after a high-priority write at 100, a request stamped 90 is dropped while
            // one stamped 100 or later is stored; ties are accepted, so the last of equal stamps
            // wins.
            if (requestTimestamp >= currentJwtRequestTimestamp &&
                    requestTimestamp >= highPriorityJwtTimestamp) {
                putJWT(jwt)
                currentJwtRequestTimestamp = requestTimestamp
            }
        }
    }

    override fun updateHighPriorityJwt(jwt: String?, timestamp: Long) {
        synchronized(jwtTimestamp) {
            putJWT(jwt)
            highPriorityJwtTimestamp = timestamp
        }
    }

    /**
     * Clears the column without touching either timestamp, so later writes are still compared
     * against the previous values.
     */
    override fun deleteJwt() {
        putJWT(null)
    }

    override fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration?) {
        val values = DatabaseColumnContentValues().apply {
            put(TokenTable.TIME_BASED_PASSCODE_SECRET, configuration?.secret)
            put(TokenTable.TIME_BASED_PASSCODE_INTERVAL, configuration?.interval)
            // The id is written into the values so an insert creates the very row the where clause
            // matches; a null configuration clears both columns.
            put(TokenTable.ID, TOKEN_ID)
        }
        val whereClause = "${TokenTable.ID.columnName} = ?"
        getDatabase().updateOrInsert(table.name, values, whereClause, arrayOf(TOKEN_ID))
    }

    private fun putJWT(jwt: String?) {
        val values = DatabaseColumnContentValues().apply {
            put(TokenTable.JWT, jwt)
            put(TokenTable.ID, TOKEN_ID)
        }
        getDatabase().updateOrInsert(table.name, values, "${TokenTable.ID.columnName} = ?", arrayOf(TOKEN_ID))
    }

    private fun cursor(): TokenCursor {
        val cursor = getDatabase().query(
                table.name,
                table.columns,
                "${TokenTable.ID.columnName} = ?",
                arrayOf(TOKEN_ID),
                null,
                null,
                null
        )
        return TokenCursor(cursor)
    }
}
