/*
 * Describes one join for a view: the joined table and the two columns whose equality links it. It
 * renders them as "table ON (first = second)", and DatabaseViewBuilder puts a join keyword in
 * front.
 */
package com.welnemex.android.database.framework.builder;

import com.welnemex.android.database.framework.table.DatabaseTable;

public class DatabaseTableJoiner {
    private final DatabaseTable mTable;
    private final String mFirstColumnName;
    private final String mSecondColumnName;

    public DatabaseTableJoiner(DatabaseTable table, String firstColumnName, String secondColumnName) {
        this.mTable = table;
        this.mFirstColumnName = firstColumnName;
        this.mSecondColumnName = secondColumnName;
    }

    public String getJoinString() {
        return this.mTable.getName() + " ON (" + this.mFirstColumnName + " = " + this.mSecondColumnName + ")";
    }

    public DatabaseTable getTable() {
        return this.mTable;
    }
}
