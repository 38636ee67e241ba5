/*
 * Turns a table description into SQL: a CREATE TABLE statement from its columns and constraints,
 * one CREATE INDEX statement per column marked INDEXED, an ADD COLUMN statement for a single
 * column, and a DROP statement. Upgrades are handed straight to the table itself.
 */
package com.welnemex.android.database.framework.builder;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration;
import com.welnemex.android.database.framework.table.DatabaseTableInterface;
import com.welnemex.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DatabaseTableBuilder implements DatabaseBuilder {
    protected final DatabaseTableInterface mTable;

    public DatabaseTableBuilder(DatabaseTableInterface table) {
        this.mTable = table;
    }

    public String getName() {
        return this.mTable.getName();
    }

    public String getDropStatement() {
        return "DROP TABLE IF EXISTS " + this.mTable.getName();
    }

    public List<String> getCreateStatements() {
        ArrayList statements = new ArrayList();
        // The table statement comes first so that the index statements after it refer to a table
        // that already exists.
        statements.add(this.getCreateStatement(this.mTable.getName(), this.mTable.getColumns(), this.mTable.getConstraints()));
        statements.addAll(this.getIndexColumnCreateSqlStatements());
        return statements;
    }

    public boolean isLegacy() {
        return this.mTable.isLegacy();
    }

    /**
     * Appends each column's definition, then each constraint, each followed by ", ". StringUtil
     * then drops two trailing characters, the last separator, before ");" closes the statement. If
     * table t has column definitions "id INTEGER" and "name TEXT" and the constraint "UNIQUE(id)",
     * the result is "CREATE TABLE t (id INTEGER, name TEXT, UNIQUE(id));".
     */
    protected String getCreateStatement(String tableName, DatabaseColumn[] columns, String[] constraints) {
        String statement = "CREATE TABLE " + tableName + " (";
        DatabaseColumn[] columnArray = columns;
        int columnCount = columns.length;

        String part;
        for(int index = 0; index < columnCount; ++index) {
            DatabaseColumn column = columnArray[index];
            part = column.getCreateStatement();
            statement = statement + part + ", ";
        }

        String[] constraintArray = constraints;
        int constraintCount = constraints.length;

        for(int index = 0; index < constraintCount; ++index) {
            part = constraintArray[index];
            statement = statement + part + ", ";
        }

        statement = StringUtil.removeTrailingCharacters(statement, 2);
        statement = statement + ");";
        return statement;
    }

    public String getAddColumnStatement(DatabaseColumn column) {
        // The column is declared with the same text it has in CREATE TABLE.
        return "ALTER TABLE " + this.mTable.getName() + " ADD COLUMN " + column.getCreateStatement();
    }

    public void upgradeDatabase(AndroidDatabase androidDatabase, int oldVersion) {
        // Delegates entirely to the table; the builder adds no statements of its own.
        this.mTable.upgradeDatabase(androidDatabase, oldVersion);
    }

    private List<String> getIndexColumnCreateSqlStatements() {
        ArrayList statements = new ArrayList();
        DatabaseColumn[] indexedColumns = this.getIndexedColumns();
        int count = indexedColumns.length;

        for(int index = 0; index < count; ++index) {
            DatabaseColumn column = indexedColumns[index];
            // The column builds the rest of the index statement itself and is given this builder
            // to do so.
            statements.add("CREATE INDEX " + column.getIndexString(this));
        }

        return statements;
    }

    private DatabaseColumn[] getIndexedColumns() {
        ArrayList indexedColumns = new ArrayList();
        DatabaseColumn[] columns = this.mTable.getColumns();

        DatabaseColumn column;
        for (DatabaseColumn databaseColumn : columns) {
            column = databaseColumn;
            // Only columns whose configuration is exactly INDEXED get an index.
            if (column.configuration == DatabaseColumnConfiguration.INDEXED) {
                indexedColumns.add(column);
            }
        }

        return (DatabaseColumn[])indexedColumns.toArray(new DatabaseColumn[indexedColumns.size()]);
    }
}
