package com.welnemex.android.database.framework.listener;

import com.welnemex.android.database.framework.AndroidDatabase;

/**
 * Receives creation and upgrade events with the wrapped AndroidDatabase rather than a raw SQLite
 * handle.
 */
public interface OnDatabaseModifiedListener {

    /**
     * Callback for when the database is first created.
     * @param database The database the callback is called for.
     */
    void onCreate(AndroidDatabase database);

    /**
     * Callback for when the database is upgraded after initial creation.
     * @param database The database the callback is called for.
     */
    void onUpgrade(AndroidDatabase database, int oldVersion, int newVersion);
}
