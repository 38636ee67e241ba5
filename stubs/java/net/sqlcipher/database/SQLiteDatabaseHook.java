package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's SQLiteDatabaseHook (see net.sqlcipher.database.SQLiteDatabase): preKey and postKey run
 * on every open, in that order.
 */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
