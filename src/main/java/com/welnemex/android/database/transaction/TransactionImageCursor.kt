/*
 * Wraps a database cursor over transaction image rows and turns the row it currently points at
 * into a TransactionImage. The companion factories choose the column name modifier, table or view,
 * that BaseCursor uses to resolve column names, so the same getters serve both kinds of query. The
 * getters read the cursor on every access and cache nothing.
 */
package com.welnemex.android.database.transaction

import android.database.Cursor
import com.welnemex.android.database.framework.BaseCursor
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionImage

class TransactionImageCursor(cursor: Cursor, columnNameModifier: BaseCursor.ColumnNameModifier) :
    BaseCursor(cursor, columnNameModifier) {
    val welnemexId: String
        get() = getString(TransactionImageTable.WELNEMEX_ID)
    val transactionId: TransactionId
        get() = TransactionId(getString(TransactionImageTable.TRANSACTION_ID))
    val image: ByteArray
        get() = getBlob(TransactionImageTable.BITMAP)
    /**
     * The provider reads through this cursor's getters, so its values come from whatever row the
     * cursor is on when TransactionImage.from reads them.
     */
    fun transactionImage(): TransactionImage {
        return TransactionImage.from(CursorValueProvider(this))
    }

    companion object {
        fun forTable(cursor: Cursor): TransactionImageCursor {
            return TransactionImageCursor(cursor, BaseCursor.TableColumnNameModifier())
        }

        fun forView(
            cursor: Cursor,
            table: TransactionImageTable
        ): TransactionImageCursor {
            return TransactionImageCursor(
                cursor,
                BaseCursor.ViewColumnNameModifier(table)
            )
        }
    }

    private class CursorValueProvider(private val cursor: TransactionImageCursor) :
        TransactionImage.ValueProvider {
        override val welnemexId: String
            get() = cursor.welnemexId

        override val transactionId: TransactionId
            get() = cursor.transactionId

        override val bitmapData: ByteArray
            get() = cursor.image
    }
}
