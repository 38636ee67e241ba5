/*
 * Declares the database operations the rest of the framework runs against, so
 * AndroidDatabaseManager can hold an encrypted or unencrypted implementation, or one passed to
 * overrideDatabase, behind one type. Most operations come in pairs: one form takes plain String
 * column names or ContentValues, the other takes the framework's DatabaseColumn and
 * DatabaseColumnContentValues types.
 */
package com.welnemex.android.database.framework;

import android.content.ContentValues;
import android.database.Cursor;

import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues;

import java.util.List;

public interface AndroidDatabase {
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

    Cursor query(String table, DatabaseColumn[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

    Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit);

    Cursor query(boolean distinct, String table, DatabaseColumn[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit);

    long insert(String table, String nullColumnHack, ContentValues values);

    long insert(String table, String nullColumnHack, DatabaseColumnContentValues values);

    /**
     * Clearing a whole table passes null for both whereClause and whereArgs, as
     * DatabaseBuilderManager.clearTables does.
     */
    int delete(String table, String whereClause, String[] whereArgs);

    long update(String table, ContentValues values, String whereClause, String[] whereArgs);

    long update(String table, DatabaseColumnContentValues values, String whereClause, String[] whereArgs);

    boolean updateOrInsert(String table, ContentValues values, String whereClause, String[] whereArgs);

    boolean updateOrInsert(String table, DatabaseColumnContentValues values, String whereClause, String[] whereArgs);

    /**
     * The row is matched by idColumnName equal to welnemexId.
     */
    void updateOrInsertByWelnemexId(String table, DatabaseColumnContentValues values, String idColumnName, String welnemexId);

    boolean insertIfNewOrUpdateWhereMatches(String table, DatabaseColumnContentValues values, String whereClause, String[] whereArgs);

    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    boolean isOpen();

    void close();

    /**
     * The builders call this with single DROP and CREATE statements built by string concatenation,
     * with no bind arguments.
     */
    void execSQL(String sql);

    /**
     * DatabaseBuilderManager passes each builder's create statements here as one list: for a
     * table, its CREATE TABLE statement followed by its index statements.
     */
    void execSQL(List<String> statements);

    Cursor rawQuery(String sql, String[] selectionArgs);
}
