/*
 * Opens a SQLCipher database from the name, version and context held in AndroidDatabaseFields,
 * keyed with a secret from DatabaseEncryptionKeyGenerator. When the library asks for creation or
 * an upgrade, the raw SQLCipher handle is wrapped in SQLiteDatabaseEncrypted, which shares this
 * helper's TableRegistry. That wrapper is passed to the listener taken from the fields.
 */
package com.welnemex.android.database.framework.helper;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.listener.OnDatabaseModifiedListener;
import com.welnemex.android.database.framework.sqlite.SQLiteDatabaseEncrypted;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

public class SQLiteEncryptedDatabaseHelper extends SQLiteOpenHelper {

    private final OnDatabaseModifiedListener mOnDatabaseModifiedListener;
    private final TableRegistry mTableRegistry;
    private final DatabaseEncryptionKeyGenerator mKeyGenerator;

    public SQLiteEncryptedDatabaseHelper(AndroidDatabaseFields fields,
                                         TableRegistry tableRegistry,
                                         DatabaseEncryptionKeyGenerator generator) {
        super(fields.applicationContext,
                fields.name,
                null,
                fields.version,
                new SQLiteDatabaseHook() {
                    public void preKey( SQLiteDatabase database ){
                        // empty
                    }
                    public void postKey( SQLiteDatabase database ){
                        database.execSQL("PRAGMA cipher_memory_security = OFF;");
                    }
                });
        this.mOnDatabaseModifiedListener = fields.onDatabaseModifiedListener;
        this.mTableRegistry = tableRegistry;
        this.mKeyGenerator = generator;
    }

    public SQLiteDatabase getWritableDatabase() {
        // Asks the generator for the secret on every call and converts it to a char array with
        // SQLiteDatabase.getChars before opening the database with it.
        return super.getWritableDatabase(SQLiteDatabase
                .getChars(mKeyGenerator.getDatabaseSecret()));
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        SQLiteDatabaseEncrypted db = new SQLiteDatabaseEncrypted(database, mTableRegistry);
        // The listener from the fields is called without a null check, so the fields must supply
        // one.
        mOnDatabaseModifiedListener.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        SQLiteDatabaseEncrypted db = new SQLiteDatabaseEncrypted(database, mTableRegistry);
        mOnDatabaseModifiedListener.onUpgrade(db, oldVersion, newVersion);
    }
}
