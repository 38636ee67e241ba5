package com.welnemex.android.database.framework.table;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.column.DatabaseColumn;

/**
 * Contract shared by tables and views. Views give no constraints and do nothing on upgrade.
 */
public interface DatabaseTableInterface {

    String getName();

    String[] getConstraints();

    DatabaseColumn[] getColumns();

    boolean isLegacy();

    /**
     * Certain operations on the table (i.e. adding a column) may require other processes to occur.  Add them here
     */
    void upgradeDatabase(AndroidDatabase database, int newVersion);

}
