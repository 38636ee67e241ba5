/*
 * Looks up column indexes on a wrapped cursor by turning each column into a name through a chosen
 * modifier: either the column's own name, or the name a given table reports for it.
 */
package com.welnemex.android.database.framework

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.cursor.DatabaseCursor
import com.welnemex.android.database.framework.table.DatabaseTable

abstract class BaseCursor(
    cursor: Cursor,
    private val columnNameModifier: ColumnNameModifier
) : DatabaseCursor(cursor) {

    /**
     * The base lookup receives the modified name rather than the plain column name, so a view
     * cursor matches the names its table assigns.
     */
    override fun getColumnIndex(column: DatabaseColumn): Int =
        super.getColumnIndex(columnNameModifier.modifyColumnName(column))

    interface ColumnNameModifier {
        fun modifyColumnName(databaseColumn: DatabaseColumn): String
    }

    class TableColumnNameModifier : ColumnNameModifier {
        override fun modifyColumnName(databaseColumn: DatabaseColumn): String = databaseColumn.columnName
    }

    class ViewColumnNameModifier(private val table: DatabaseTable) : ColumnNameModifier {
        override fun modifyColumnName(databaseColumn: DatabaseColumn): String =
            table.getColumnName(databaseColumn)
    }
}
