package com.welnemex.android.database.framework.helper

import net.sqlcipher.database.SQLiteDatabase

/**
 * Returns the first column of the first row, or -1 when rawQuery returns null or no rows.
 */
fun SQLiteDatabase.singleIntFromQuery(query: String): Int {

    val cursor = rawQuery(query, arrayOf())
    return cursor?.use {
        if (it.moveToFirst()) it.getInt(0) else null
    } ?: -1
}
