/*
 * Turns an Android Cursor into one item, an Arrow Option or a list by running a caller-supplied
 * mapper on each row. Every function closes the cursor through use, even when the mapper or the
 * row check throws. The Option variant delegates to the single-item reader, so a mapper that
 * returns null also yields None.
 */
package com.welnemex.android.database.framework.util

import android.database.Cursor
import arrow.core.Option
import kotlin.jvm.JvmStatic

object Cursors {
    // Closes the cursor afterwards; throws if it holds more than one row.
    @JvmStatic
    fun <DATA, CURSOR: Cursor> consumeCursorAsItem(
            cursor: CURSOR,
            mapper: (CURSOR) -> DATA
    ): DATA? =
            cursor.use { c ->
                var item: DATA? = null
                if (c.moveToFirst()) {
                    do {
                        // The count check already runs on the first row, so a two-row cursor
                        // throws before the mapper is called even once.
                        if (c.count > 1) {
                            throw IllegalStateException("Cannot convert multiple rows to single item.")
                        }
                        item = mapper(c)
                    } while (c.moveToNext())
                }
                // An empty cursor never enters the loop, so null is returned.
                item
            }

    @JvmStatic
    fun <DATA, CURSOR: Cursor> consumeCursorAsOptional(
            cursor: CURSOR,
            mapper: (CURSOR) -> DATA
    ): Option<DATA> =
            Option.fromNullable(consumeCursorAsItem(cursor, mapper))

    @JvmStatic
    fun <DATA, CURSOR: Cursor> consumeCursorAsList(
            cursor: CURSOR,
            mapper: (CURSOR) -> DATA
    ): List<DATA> =
            ArrayList<DATA>().apply {
                // Rows are appended in cursor order, and an empty cursor gives an empty list.
                cursor.use { c ->
                    if (c.moveToFirst()) {
                        do {
                            add(mapper(c))
                        } while (c.moveToNext())
                    }
                }
            }.toList()
}
