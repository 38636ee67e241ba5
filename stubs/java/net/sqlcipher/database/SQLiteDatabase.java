package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher). SQLCipher's native library is
 * built for Android's libc (it needs Android's liblog.so and libc.so) and cannot load on the JVM that Robolectric
 * runs on, on x86 or Arm. This replacement keeps the calls the app makes and stores the data for real through the
 * Android framework's SQLite, which Robolectric runs; the file is not encrypted and keys are not checked.
 */
public class SQLiteDatabase {

    public static final int CONFLICT_FAIL = android.database.sqlite.SQLiteDatabase.CONFLICT_FAIL;

    /** Only null is passed; kept for the signatures. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase mDatabase;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.mDatabase = database;
    }

    /** Nothing to load: the framework's SQLite is used. */
    public static void loadLibs(Context context) {
    }

    /** The key's bytes decoded as UTF-8, as SQLCipher takes them. */
    public static char[] getChars(byte[] data) {
        CharBuffer chars = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(data));
        return Arrays.copyOf(chars.array(), chars.limit());
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, char[] password, CursorFactory factory, SQLiteDatabaseHook hook) {
        SQLiteDatabase database = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
        runHook(hook, database);
        return database;
    }

    static void runHook(SQLiteDatabaseHook hook, SQLiteDatabase database) {
        if (hook != null) {
            hook.preKey(database);
            hook.postKey(database);
        }
    }

    /** No encryption here, so there is no key to change. */
    public void changePassword(char[] password) {
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        return wrap(mDatabase.rawQuery(sql, selectionArgs));
    }

    public net.sqlcipher.Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
                                      String groupBy, String having, String orderBy, String limit) {
        return wrap(mDatabase.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return mDatabase.insert(table, nullColumnHack, values);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        try {
            return mDatabase.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
        } catch (android.database.sqlite.SQLiteConstraintException e) {
            throw new SQLiteConstraintException(e.getMessage());
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return mDatabase.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return mDatabase.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        mDatabase.execSQL(sql);
    }

    public void beginTransaction() {
        mDatabase.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        mDatabase.endTransaction();
    }

    public boolean isOpen() {
        return mDatabase.isOpen();
    }

    public void close() {
        mDatabase.close();
    }

    private static net.sqlcipher.Cursor wrap(android.database.Cursor cursor) {
        return cursor == null ? null : new FrameworkCursor(cursor);
    }

    private static final class FrameworkCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        FrameworkCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
