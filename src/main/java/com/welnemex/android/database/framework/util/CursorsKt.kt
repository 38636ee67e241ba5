/*
 * Adds extension functions on Cursor in two groups. Inline row walkers fold, map to a list, to one
 * item or to an Option, or just visit each row, and each one closes the cursor with use. Column
 * getters take a DatabaseColumn's columnName or a raw name, look up its index and read a typed,
 * Option or nullable value. Every walker starts with moveToFirst and loops with moveToNext, so
 * reading always begins at the first row whatever the cursor's current position.
 */
@file:JvmName("CursorsKt")

package com.welnemex.android.database.framework.util

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.android.database.framework.column.DatabaseColumn
import java.io.Closeable

// Walks every row, then closes the cursor.
inline fun <R, CURSOR: Cursor> CURSOR.fold(initial: R, operation: (acc: R, element: CURSOR) -> R): R {
    var acc = initial
    this.use { cursor ->
        if (cursor.moveToFirst()) {
            do {
                // Each step's result becomes the next acc: summing a column over rows holding 2, 3
                // and 4 from an initial 0 goes 0, 2, 5, 9.
                acc = operation(acc, cursor)
            } while (cursor.moveToNext())
        }
    }
    return acc
}

inline fun <DATA, CURSOR: Cursor> CURSOR.consumeCursorAsList(
        mapper: CURSOR.() -> DATA
):
        List<DATA> {
    val list = ArrayList<DATA>()
    this.use { cursor ->
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.mapper())
            } while (cursor.moveToNext())
        }
    }
    return list.toList()
}

inline fun <DATA, CURSOR: Cursor> CURSOR.consumeCursorAsOption(
        mapper: CURSOR.() -> DATA
):
        Option<DATA> =
        Option.fromNullable(consumeCursorAsItem(true, mapper))

inline fun <DATA, CURSOR: Cursor> CURSOR.consumeCursorAsItem(
        assertSingleItem: Boolean = true,
        mapper: CURSOR.() -> DATA
):
        DATA? =
        this.use { c ->
            var item: DATA? = null
            if (c.moveToFirst()) {
                do {
                    // With assertSingleItem false, every row is mapped and the last row's value
                    // wins: three rows mapped to 1, 2 and 3 return 3.
                    if (assertSingleItem && c.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    item = c.mapper()
                } while (c.moveToNext())
            }
            item
        }

inline fun <CURSOR: Cursor> CURSOR.consume(
        f: CURSOR.() -> Unit
) {
    this.use { c ->
        if (c.moveToFirst()) {
            do {
                // The visitor runs with the cursor as its receiver, for side effects only.
                c.f()
            } while (c.moveToNext())
        }
    }
}

fun <T> Cursor.getList(column: DatabaseColumn, convert: (String) -> T): List<T> {
    // Parsing the text into items is left to DatabaseValueUtil, using the given convert.
    return DatabaseValueUtil.convertFromCommaSeparatedString(getString(column), convert)
}

fun Cursor.getOptionString(column: DatabaseColumn): Option<String> {
    val columnName = column.columnName
    return getOptionString(columnName)
}

fun Cursor.getOptionString(columnName: String): Option<String> {
    // A null from getString becomes None through toOption, and any other text is wrapped in Some.
    return getString(getColumnIndex(columnName)).toOption()
}

fun Cursor.getOptionLong(column: DatabaseColumn): Option<Long> {
    val columnName = column.columnName
    return getOptionLong(columnName)
}

fun Cursor.getOptionLong(columnName: String): Option<Long> {
    // The index is looked up twice, once for the null test and once for the read, so a NULL column
    // yields None instead of being read as a number.
    return if (!isNull(getColumnIndex(columnName)))
        Some(getLong(getColumnIndex(columnName)))
    else
        None
}

fun Cursor.getOptionInt(column: DatabaseColumn): Option<Int> {
    val columnName = column.columnName
    return getOptionInt(columnName)
}

fun Cursor.getOptionInt(columnName: String): Option<Int> {
    return if (!isNull(getColumnIndex(columnName)))
        Some(getInt(getColumnIndex(columnName)))
    else
        None
}

fun Cursor.getString(column: DatabaseColumn): kotlin.String {
    val columnName = column.columnName
    return getString(columnName)
}
fun Cursor.getString(columnName: kotlin.String): kotlin.String {
    return getString(getColumnIndex(columnName))
}

fun Cursor.getLong(column: DatabaseColumn): kotlin.Long {
    val columnName = column.columnName
    return getLong(columnName)
}

fun Cursor.getLong(columnName: kotlin.String): kotlin.Long {
    return getLong(getColumnIndex(columnName))
}

fun Cursor.getInt(column: DatabaseColumn): kotlin.Int {
    val columnName = column.columnName
    return getInt(columnName)
}

fun Cursor.getInt(columnName: kotlin.String): kotlin.Int {
    return getInt(getColumnIndex(columnName))
}

fun Cursor.getBoolean(column: DatabaseColumn): kotlin.Boolean {
    val columnName = column.columnName
    return getBoolean(columnName)
}

fun Cursor.getBoolean(columnName: kotlin.String): kotlin.Boolean {
    // Only an integer value of exactly 1 reads as true, so 0, 2 and -1 all read as false.
    return getInt(getColumnIndex(columnName)) == 1
}

fun Cursor.getBlob(column: DatabaseColumn): kotlin.ByteArray {
    val columnName = column.columnName
    return getBlob(getColumnIndex(columnName))
}

fun Cursor.getDouble(column: DatabaseColumn): kotlin.Double {
    val columnName = column.columnName
    return getDouble(getColumnIndex(columnName))
}

fun Cursor.getNullableString(columnName: kotlin.String): kotlin.String? {
    return getString(getColumnIndex(columnName))
}

fun Cursor.getNullableString(column: DatabaseColumn): kotlin.String? {
    val columnName = column.columnName
    return getNullableString(columnName)
}

fun Cursor.getNullableInt(column: DatabaseColumn): kotlin.Int? {
    val columnIndex = getColumnIndex(column.columnName)
    // isNull is tested first so that a NULL column comes back as null instead of as a number.
    return if (isNull(columnIndex)) {
        null
    } else {
        getInt(columnIndex)
    }
}

/**
 * Alias for the standard use, which closes the resource after block returns or throws.
 */
inline fun <T : Closeable?, R> T.using(block: (T) -> R): R = use(block)
