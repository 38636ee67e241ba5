package net.sqlcipher.database;

import android.database.SQLException;

/**
 * Stand-in for SQLCipher's SQLiteConstraintException (see net.sqlcipher.database.SQLiteDatabase): thrown when an
 * insert breaks a constraint.
 */
public class SQLiteConstraintException extends SQLException {
    public SQLiteConstraintException(String message) {
        super(message);
    }
}
