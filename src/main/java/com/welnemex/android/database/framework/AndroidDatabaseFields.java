/*
 * Mutable holder of the settings AndroidDatabaseManager reads when it opens the database: file
 * name, context, schema version, encryption flag, the tables and views to build, and the two
 * listeners.
 */
package com.welnemex.android.database.framework;

import android.content.Context;

import com.welnemex.android.database.framework.listener.OnDatabaseModifiedListener;
import com.welnemex.android.database.framework.listener.OnDatabaseNotCreatedListener;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.view.DatabaseView;

import java.util.List;
import java.util.UUID;

public class AndroidDatabaseFields {
    public String name;
    public Context applicationContext;
    public int version;
    /**
     * AndroidDatabaseManager's constructor replaces this value with a DatabaseOpenHelper built
     * from the value found here.
     */
    public OnDatabaseModifiedListener onDatabaseModifiedListener;
    public OnDatabaseNotCreatedListener onDatabaseNotCreatedListener;
    public List<DatabaseTable> databaseTables;
    public List<DatabaseView> databaseViews;
    public UUID objectGraphId;
    public boolean encrypted;

    public AndroidDatabaseFields() {
    }
}
