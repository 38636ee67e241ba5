/*
 * Implements AndroidDatabase over the platform android.database.sqlite handle, matching the
 * SQLCipher-backed class call for call. Queries are forwarded as they are once DatabaseColumn
 * arrays are mapped to names. Insert, update, delete and the upsert methods report the table name
 * to the shared TableRegistry, though insertIfNewOrUpdateWhereMatches does so only when something
 * was written; rawQuery and execSQL leave the registry uninformed. The registry is also bracketed
 * around each transaction. createDatabase opens the database through
 * SQLiteUnencryptedDatabaseHelper and wraps the result.
 */
package com.welnemex.android.database.framework.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues;
import com.welnemex.android.database.framework.helper.SQLiteUnencryptedDatabaseHelper;

import java.util.List;

public class SQLiteDatabaseUnencrypted implements AndroidDatabase {

    private final SQLiteDatabase mDatabase;
    private final TableRegistry mTableRegistry;

    public static SQLiteDatabaseUnencrypted createDatabase(AndroidDatabaseFields fields, TableRegistry tableRegistry) {
        SQLiteUnencryptedDatabaseHelper helper = new SQLiteUnencryptedDatabaseHelper(fields, tableRegistry);
        // getWritableDatabase runs the helper's onCreate or onUpgrade as needed before returning,
        // so any schema work finishes before this wrapper exists.
        SQLiteDatabase database = helper.getWritableDatabase();
        return new SQLiteDatabaseUnencrypted(database, tableRegistry);
    }

    public SQLiteDatabaseUnencrypted(SQLiteDatabase database, TableRegistry tableRegistry) {
        this.mDatabase = database;
        this.mTableRegistry = tableRegistry;
    }

    @Override
    public Cursor rawQuery(String sql, String[] selections) {
        return mDatabase.rawQuery(sql, selections);
    }

    @Override
    public Cursor query(String table, DatabaseColumn[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        String[] columnNames = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            columnNames[i] = columns[i].columnName;
        }
        // Delegates to the full overload with distinct set to false and no limit.
        return query(false, table, columnNames, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    @Override
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return query(false, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    @Override
    public Cursor query(boolean distinct, String table, DatabaseColumn[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // columns must be non-null. The String[] overloads pass their array through unchanged.
        String[] columnNames = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            columnNames[i] = columns[i].columnName;
        }
        return query(distinct, table, columnNames, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return mDatabase.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public long update(String table, DatabaseColumnContentValues values, String whereClause, String[] whereArgs) {
        return update(table, values.getValues(), whereClause, whereArgs);
    }

    @Override
    public long update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Notification happens whatever the returned count, including 0.
        long result = mDatabase.update(table, values, whereClause, whereArgs);
        mTableRegistry.notifyContentsChanged(table);
        return result;
    }

    @Override
    public long insert(String table, String nullColumnHack, DatabaseColumnContentValues initialValues) {
        return insert(table, nullColumnHack, initialValues.getValues());
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues initialValues) {
        // Returns the row id from the platform insert, which is -1 on failure. The registry is
        // notified either way.
        long insertedId = mDatabase.insert(table, nullColumnHack, initialValues);
        mTableRegistry.notifyContentsChanged(table);
        return insertedId;
    }

    @Override
    public void updateOrInsertByWelnemexId(String table, DatabaseColumnContentValues initialValues, String id, String idColumnName) {
        // Binds the id as a ? argument. For example, idColumnName "remote_id" and id "a1" yield
        // "remote_id = ?" with {"a1"}. The upsert's boolean result is not passed back.
        String whereClause = idColumnName + " = ?";
        String[] whereArgs = new String[] { id };
        updateOrInsert(table, initialValues, whereClause, whereArgs);
    }

    @Override
    public boolean updateOrInsert(String table, DatabaseColumnContentValues initialValues, String whereClause, String[] whereArgs) {
        return updateOrInsert(table, initialValues.getValues(), whereClause, whereArgs);
    }

    @Override
    public boolean updateOrInsert(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // The update runs first, and a count below 1 falls through to an insert with the same
        // values, where success means a row id of 0 or more. For example, 3 updated rows return
        // true without any insert.
        long affectedRows = mDatabase.update(table, values, whereClause, whereArgs);
        if(affectedRows < 1) {
            long insertedRowId = mDatabase.insert(table, null, values);
            mTableRegistry.notifyContentsChanged(table);
            return insertedRowId >= 0;
        } else {
            mTableRegistry.notifyContentsChanged(table);
            return true;
        }
    }

    /**
     * Inserts a row if the row does not exist by attempting to create it first.
     * Otherwise, if the row already exists, attempts to update it with the given whereClause and whereArgs.
     * @param table The table to insert into or update.
     * @param initialValues The values to insert into the table or update an existing row.
     * @param whereClause Which rows(s) to update, if the row exists.
     * @param whereArgs The arguments for the whereClause, if the row exists.
     * @return returns true if insert or update was successful, false otherwise.
     */
    @Override
    public boolean insertIfNewOrUpdateWhereMatches(String table, DatabaseColumnContentValues initialValues, String whereClause, String[] whereArgs) {
        try {
            // With CONFLICT_FAIL a constraint violation surfaces as SQLiteConstraintException, and
            // only that exception switches to the update path.
            mDatabase.insertWithOnConflict(table, null, initialValues.getValues(), SQLiteDatabase.CONFLICT_FAIL);
            mTableRegistry.notifyContentsChanged(table);
            return true;
        } catch(SQLiteConstraintException ex) {
            // The update uses the same values but the caller's where clause. A false result means
            // no row matched, and only a true result notifies the registry.
            boolean result = mDatabase.update(table, initialValues.getValues(), whereClause, whereArgs) > 0;
            if(result) {
                mTableRegistry.notifyContentsChanged(table);
            }
            return result;
        }
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        int deletedRows = mDatabase.delete(table, whereClause, whereArgs);
        mTableRegistry.notifyContentsChanged(table);
        return deletedRows;
    }

    @Override
    public void execSQL(String sql) {
        mDatabase.execSQL(sql);
    }

    @Override
    public void execSQL(List<String> sql) {
        // Runs each statement in order and stops at the first failure. Nothing here opens a
        // transaction around the batch.
        for (String query : sql) {
            mDatabase.execSQL(query);
        }
    }

    @Override
    public void beginTransaction() {
        mDatabase.beginTransaction();
        // Called after the platform begin, so the registry is only marked once a transaction
        // actually exists.
        mTableRegistry.onTransactionStarted();
    }

    @Override
    public void setTransactionSuccessful() {
        // Makes no registry call; the registry's bracket closes in endTransaction.
        mDatabase.setTransactionSuccessful();
    }

    @Override
    public boolean isOpen() {
        return mDatabase.isOpen();
    }

    @Override
    public void close() {
        // Closes the wrapped handle. The registry is not told.
        mDatabase.close();
    }

    @Override
    public void endTransaction() {
        mTableRegistry.onTransactionEnded();
        // Ends the platform transaction after the registry is told, reversing the order used in
        // beginTransaction.
        mDatabase.endTransaction();
    }
}
