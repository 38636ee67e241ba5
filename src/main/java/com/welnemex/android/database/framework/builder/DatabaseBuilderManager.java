/*
 * Keeps the table and view builders registered by AndroidDatabaseManager and runs schema
 * operations over them, handling every table builder before any view builder. Creation and
 * emptying skip legacy builders, while dropping and upgrading reach every builder. The lists are
 * kept until clearBuilders empties them.
 */
package com.welnemex.android.database.framework.builder;

import com.welnemex.android.database.framework.AndroidDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseBuilderManager {
    /**
     * Registration order is kept and fixes the order of every operation below.
     */
    private final List<DatabaseBuilder> mTableBuilders = new ArrayList();
    private final List<DatabaseBuilder> mViewBuilders = new ArrayList();

    @Inject
    public DatabaseBuilderManager() {
    }

    public void registerTableBuilder(DatabaseBuilder tableBuilderImpl) {
        this.mTableBuilders.add(tableBuilderImpl);
    }

    public void registerViewBuilder(DatabaseBuilder viewBuilderImpl) {
        this.mViewBuilders.add(viewBuilderImpl);
    }

    /**
     * Returns a new list, so callers may change it without touching the registered builders.
     */
    public List<DatabaseBuilder> getBuilders() {
        List<DatabaseBuilder> builders = new ArrayList();
        builders.addAll(this.mTableBuilders);
        builders.addAll(this.mViewBuilders);
        return builders;
    }

    public void clearBuilders() {
        this.mTableBuilders.clear();
        this.mViewBuilders.clear();
    }

    /**
     * Each builder's statement list goes to the database in one execSQL call; for a table, that
     * list is its CREATE TABLE statement followed by its index statements.
     */
    public void constructTables(AndroidDatabase androidDatabase) {
        Iterator iterator = this.mTableBuilders.iterator();

        DatabaseBuilder builder;
        while(iterator.hasNext()) {
            builder = (DatabaseBuilder)iterator.next();
            if(!builder.isLegacy()) {
                androidDatabase.execSQL(builder.getCreateStatements());
            }
        }

        iterator = this.mViewBuilders.iterator();

        while(iterator.hasNext()) {
            builder = (DatabaseBuilder)iterator.next();
            if(!builder.isLegacy()) {
                androidDatabase.execSQL(builder.getCreateStatements());
            }
        }

    }

    /**
     * Steps through every version after oldVersion up to newVersion and gives each builder the
     * version being reached. With oldVersion 3 and newVersion 5, every table builder gets 4, then
     * every table builder gets 5, and only then does each view builder get 4 and then 5. Equal
     * versions run nothing.
     */
    public void upgradeTables(AndroidDatabase androidDatabase, int oldVersion, int newVersion) {
        int version;
        for(version = oldVersion + 1; version <= newVersion; ++version) {
            Iterator iterator = this.mTableBuilders.iterator();

            while(iterator.hasNext()) {
                DatabaseBuilder tableBuilder = (DatabaseBuilder)iterator.next();
                tableBuilder.upgradeDatabase(androidDatabase, version);
            }
        }

        for(version = oldVersion + 1; version <= newVersion; ++version) {
            Iterator iterator = this.mViewBuilders.iterator();

            while(iterator.hasNext()) {
                DatabaseBuilder viewBuilder = (DatabaseBuilder)iterator.next();
                viewBuilder.upgradeDatabase(androidDatabase, version);
            }
        }

    }

    /**
     * Drops every registered table and view, legacy ones included.
     */
    public void deleteTables(AndroidDatabase androidDatabase) {
        Iterator iterator = this.mTableBuilders.iterator();

        DatabaseBuilder builder;
        while(iterator.hasNext()) {
            builder = (DatabaseBuilder)iterator.next();
            androidDatabase.execSQL(builder.getDropStatement());
        }

        iterator = this.mViewBuilders.iterator();

        while(iterator.hasNext()) {
            builder = (DatabaseBuilder)iterator.next();
            androidDatabase.execSQL(builder.getDropStatement());
        }

    }

    /**
     * Empties non-legacy tables with an unconditional delete, then drops every view and recreates
     * only the non-legacy ones, so legacy views stay dropped.
     */
    public void clearTables(AndroidDatabase androidDatabase) {
        Iterator iterator = this.mTableBuilders.iterator();

        DatabaseBuilder builder;
        while(iterator.hasNext()) {
            builder = (DatabaseBuilder)iterator.next();
            if(!builder.isLegacy()) {
                androidDatabase.delete(builder.getName(), null, null);
            }
        }

        iterator = this.mViewBuilders.iterator();

        while(iterator.hasNext()) {
            builder = (DatabaseBuilder)iterator.next();
            androidDatabase.execSQL(builder.getDropStatement());
        }

        iterator = this.mViewBuilders.iterator();

        while(iterator.hasNext()) {
            builder = (DatabaseBuilder)iterator.next();
            if(!builder.isLegacy()) {
                androidDatabase.execSQL(builder.getCreateStatements());
            }
        }

    }
}
