/*
 * Opens a plain Android SQLite database described by AndroidDatabaseFields, with the default
 * cursor factory. For creation and upgrades it wraps the platform handle in
 * SQLiteDatabaseUnencrypted with the shared TableRegistry. Writes made during those callbacks
 * therefore also notify the registry, and the wrapper is handed to the listener from the fields.
 */
package com.welnemex.android.database.framework.helper;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.listener.OnDatabaseModifiedListener;
import com.welnemex.android.database.framework.sqlite.SQLiteDatabaseUnencrypted;

public class SQLiteUnencryptedDatabaseHelper extends SQLiteOpenHelper {

    private final OnDatabaseModifiedListener mOnDatabaseModifiedListener;
    private final TableRegistry mTableRegistry;

    public SQLiteUnencryptedDatabaseHelper(AndroidDatabaseFields fields, TableRegistry tableRegistry) {
        super(fields.applicationContext, fields.name, null, fields.version);
        this.mOnDatabaseModifiedListener = fields.onDatabaseModifiedListener;
        this.mTableRegistry = tableRegistry;
    }

    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        SQLiteDatabaseUnencrypted db = new SQLiteDatabaseUnencrypted(database, mTableRegistry);
        // There is no null check here: the fields must carry a listener, since both callbacks call
        // it directly.
        mOnDatabaseModifiedListener.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        SQLiteDatabaseUnencrypted db = new SQLiteDatabaseUnencrypted(database, mTableRegistry);
        mOnDatabaseModifiedListener.onUpgrade(db, oldVersion, newVersion);
    }
}
