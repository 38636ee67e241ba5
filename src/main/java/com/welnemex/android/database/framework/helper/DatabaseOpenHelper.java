/*
 * Acts as the create and upgrade callback for a database. It first has the DatabaseBuilderManager
 * construct or upgrade the tables, then forwards the same call to an optional second listener.
 * Because the builder runs first, that listener already sees the built or upgraded tables. With
 * the one-argument constructor the listener is null and is skipped.
 */
package com.welnemex.android.database.framework.helper;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.listener.OnDatabaseModifiedListener;

public class DatabaseOpenHelper implements OnDatabaseModifiedListener {

    private final DatabaseBuilderManager mBuilder;
    private final OnDatabaseModifiedListener mListener;

    public DatabaseOpenHelper(DatabaseBuilderManager builder) {
        this(builder, null);
    }

    public DatabaseOpenHelper(DatabaseBuilderManager builder, OnDatabaseModifiedListener listener) {
        mBuilder = builder;
        mListener = listener;
    }

    @Override
    public void onCreate(AndroidDatabase database) {
        mBuilder.constructTables(database);
        if (mListener != null) {
            mListener.onCreate(database);
        }
    }

    @Override
    public void onUpgrade(AndroidDatabase database, int oldVersion, int newVersion) {
        mBuilder.upgradeTables(database, oldVersion, newVersion);
        if (mListener != null) {
            mListener.onUpgrade(database, oldVersion, newVersion);
        }
    }
}
