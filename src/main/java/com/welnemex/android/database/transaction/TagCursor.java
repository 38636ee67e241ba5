/*
 * Wraps a database cursor over tag rows and reads the tag name and transaction id by column name.
 * The same accessors serve both the bare tag table and joined views, because the column name to
 * look up comes from a ColumnNameProvider chosen by the factory method.
 */
package com.welnemex.android.database.transaction;

import android.database.Cursor;

import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.cursor.DatabaseCursor;
import com.welnemex.android.transaction.model.TransactionId;

public class TagCursor extends DatabaseCursor {

    /**
     * Turns a tag column into the name it carries in the underlying cursor, which differs between
     * a plain table query and a view query.
     */
    private interface ColumnNameProvider {
        String getColumnName(DatabaseColumn column);
    }

    private final ColumnNameProvider mNameProvider;

    private TagCursor(Cursor cursor, ColumnNameProvider nameProvider) {
        super(cursor);
        mNameProvider = nameProvider;
    }

    public String getName() {
        // Looks up the column index by name on every call, so callers do not depend on column
        // order.
        return getString(getColumnIndex(mNameProvider.getColumnName(TagTable.NAME)));
    }

    public TransactionId getTransactionId() {
        return new TransactionId(getString(getColumnIndex(mNameProvider.getColumnName(TagTable.TRANSACTION_ID))));
    }

    /**
     * For queries on the tag table itself, where the cursor uses the raw column name.
     */
    public static TagCursor fromTableCursor(Cursor cursor) {
        return new TagCursor(cursor, new ColumnNameProvider() {
            @Override
            public String getColumnName(DatabaseColumn column) {
                return column.columnName;
            }
        });
    }

    /**
     * For queries on joined views, where the tag table's getColumnName supplies the name those
     * view cursors use, as qualified through the tag table.
     */
    public static TagCursor fromViewCursor(Cursor cursor, TagTable tagTable) {
        return new TagCursor(cursor, new ColumnNameProvider() {
            @Override
            public String getColumnName(DatabaseColumn column) {
                return tagTable.getColumnName(column);
            }
        });
    }
}
