/*
 * Extension functions on AndroidDatabase that delete table rows according to whether a string
 * column's value is in a given list. The where clause and its bound arguments come from
 * DaoUtils.inArgumentConstructor.
 */
package com.welnemex.android.database.framework.util

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn

fun AndroidDatabase.deleteWhereNotInList(
    tableName: String,
    stringColumn: DatabaseColumn,
    items: List<String>
) {
    val (inClause, queryParams) = DaoUtils.inArgumentConstructor(items) { it }
    // The column is put into the clause through its string form, and NOT in front of the built
    // clause inverts the match, so rows whose value is outside items are the ones deleted.
    delete(
        tableName,
        "$stringColumn NOT $inClause",
        queryParams.toTypedArray()
    )
}

fun AndroidDatabase.deleteWhereMatchesList(
    tableName: String,
    stringColumn: DatabaseColumn,
    items: List<String>
) {
    val (inClause, queryParams) = DaoUtils.inArgumentConstructor(items) { it }
    delete(
        tableName,
        "$stringColumn $inClause",
        queryParams.toTypedArray()
    )
}
