package com.welnemex.android.database.network

import android.database.Cursor
import com.welnemex.android.database.framework.cursor.DatabaseCursor

/**
 * A cursor used to extract the jwt from the token table.
 */
class TokenCursor constructor(cursor: Cursor) : DatabaseCursor(cursor) {
    /**
     * Each getter reads the current row, and any of them may return null.
     */
    fun jwt(): String? = getString(TokenTable.JWT)

    fun timeBasedPasscodeSecret(): String? = getString(TokenTable.TIME_BASED_PASSCODE_SECRET)

    /**
     * A configuration is only built when both this and the secret are present.
     */
    fun timeBasedPasscodeInterval(): Long? = getLong(TokenTable.TIME_BASED_PASSCODE_INTERVAL)
}
