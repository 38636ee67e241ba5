/*
 * Opens the app database lazily on the first getDatabase call and keeps that instance. Opening
 * registers each configured table with the TableRegistry and gives each table and view a builder
 * in DatabaseBuilderManager. It then creates either the encrypted database, after the encrypted
 * migration check, or the unencrypted one. If creation fails, the migration and key generator are
 * reset, the builders cleared and the database file deleted, and DatabaseNotCreatedException is
 * thrown; getDatabase retries once and then notifies onDatabaseNotCreatedListener. The public
 * methods are synchronized, so one thread at a time reads or sets mDatabase through them.
 */
package com.welnemex.android.database.framework;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.builder.DatabaseTableBuilder;
import com.welnemex.android.database.framework.builder.DatabaseViewBuilder;
import com.welnemex.android.database.framework.exception.DatabaseNotCreatedException;
import com.welnemex.android.database.framework.helper.DatabaseOpenHelper;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import com.welnemex.android.database.framework.sqlite.SQLiteDatabaseEncrypted;
import com.welnemex.android.database.framework.sqlite.SQLiteDatabaseUnencrypted;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.view.DatabaseView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidDatabaseManager {
    private DatabaseBuilderManager mBuilderManager;
    private AndroidDatabaseFields mFields;
    private TableRegistry mTableRegistry;
    private AndroidDatabase mDatabase;
    private EncryptedDatabaseMigration mDatabaseMigration;
    private DatabaseEncryptionKeyGenerator mKeyGenerator;

    @Inject
    public AndroidDatabaseManager(DatabaseBuilderManager builderManager, AndroidDatabaseFields fields, TableRegistry tableRegistry, EncryptedDatabaseMigration databaseMigration, DatabaseEncryptionKeyGenerator keyGenerator) {
        this.mBuilderManager = builderManager;
        this.mFields = fields;
        this.mTableRegistry = tableRegistry;
        this.mDatabaseMigration = databaseMigration;
        this.mKeyGenerator = keyGenerator;
        // The listener in the shared fields object is swapped in place for a DatabaseOpenHelper
        // given the builder manager and the original listener, so anything reading mFields
        // afterwards sees the helper.
        this.mFields.onDatabaseModifiedListener = new DatabaseOpenHelper(this.mBuilderManager, this.mFields.onDatabaseModifiedListener);
    }

    /**
     * Once a database is set here, getDatabase returns it without initializing, because
     * initialization runs only while mDatabase is null.
     */
    public void overrideDatabase(AndroidDatabase androidDatabase) {
        this.mDatabase = androidDatabase;
    }

    private void initialize() throws DatabaseNotCreatedException {
        this.initializeTables();
        this.initializeDatabase();
    }

    /**
     * List order here becomes the order in which the builder manager later creates, upgrades and
     * drops the tables and views.
     */
    private void initializeTables() {
        List tables = this.mFields.databaseTables;
        int count = tables.size();

        int index;
        for (index = 0; index < count; ++index) {
            DatabaseTable table = (DatabaseTable) tables.get(index);
            this.mTableRegistry.registerTable(table);
            this.registerTableWithManager(table);
        }

        List views = this.mFields.databaseViews;
        count = views.size();

        for (index = 0; index < count; ++index) {
            DatabaseView view = (DatabaseView) views.get(index);
            this.registerViewWithManager(view);
        }

    }

    private void registerTableWithManager(DatabaseTable databaseTable) {
        DatabaseTableBuilder builder = new DatabaseTableBuilder(databaseTable);
        this.mBuilderManager.registerTableBuilder(builder);
    }

    private void registerViewWithManager(DatabaseView databaseView) {
        DatabaseViewBuilder builder = new DatabaseViewBuilder(databaseView);
        this.mBuilderManager.registerViewBuilder(builder);
    }

    private void initializeDatabase() throws DatabaseNotCreatedException {
        if (this.mDatabase != null) {
            throw new IllegalStateException("Database already initialized");
        } else {
            try {
                if (this.mFields.encrypted) {
                    this.mDatabaseMigration.migrateIfNeeded();
                    this.mDatabase = SQLiteDatabaseEncrypted.createDatabase(this.mFields, this.mTableRegistry, this.mKeyGenerator);
                } else {
                    this.mDatabase = SQLiteDatabaseUnencrypted.createDatabase(this.mFields, this.mTableRegistry);
                }
            } catch (Throwable e) {
                // Undoes partial setup so the retry starts over: the builders are cleared because
                // initializeTables adds them again on the next attempt, and the file is deleted so
                // the next attempt does not open the one that failed.
                this.mDatabaseMigration.reset();
                this.mKeyGenerator.reset();
                this.mBuilderManager.clearBuilders();
                this.mFields.applicationContext.deleteDatabase(this.mFields.name);
                throw new DatabaseNotCreatedException(e);
            }
        }
    }

    /**
     * mDatabase stays set after closing, so a later getDatabase does not run initialization again.
     */
    public synchronized void closeDatabase() {
        if (this.mDatabase != null && this.mDatabase.isOpen()) {
            this.mDatabase.close();
        }

    }

    public synchronized AndroidDatabase getDatabase() {
        if (this.mDatabase == null) {
            try {
                this.initialize();
            } catch (DatabaseNotCreatedException e) {
                // DatabaseNotCreatedException must be unchecked, since this method declares no
                // exceptions. If the second attempt also fails, the exception propagates to the
                // caller and the listener is not called.
                this.initialize();
                this.mFields.onDatabaseNotCreatedListener.onDatabaseNotCreated();
            }
        }

        return this.mDatabase;
    }

    /**
     * Passes mDatabase as it stands, without opening it first; clearTables empties non-legacy
     * tables and rebuilds the views.
     */
    public synchronized void deleteDataInDatabase() {
        this.mBuilderManager.clearTables(this.mDatabase);
    }
}
