/*
 * Table contract for a view, extended with the main table and the joiners that the view is built
 * from.
 */
package com.welnemex.android.database.framework.view;

import com.welnemex.android.database.framework.builder.DatabaseTableJoiner;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.table.DatabaseTableInterface;

public interface DatabaseViewInterface extends DatabaseTableInterface {

    DatabaseTable getMainTable();

    DatabaseTableJoiner[] getJoiners();

}
