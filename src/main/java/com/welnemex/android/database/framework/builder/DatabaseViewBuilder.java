/*
 * Builds CREATE VIEW SQL from a view description: each column is selected from the main table,
 * qualified by table when its name holds "$", with one LEFT OUTER JOIN per joiner. An upgrade
 * drops and recreates the view whatever the version.
 */
package com.welnemex.android.database.framework.builder;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.view.DatabaseViewInterface;
import com.welnemex.android.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

public class DatabaseViewBuilder implements DatabaseBuilder {
    private final DatabaseViewInterface mView;

    public DatabaseViewBuilder(DatabaseViewInterface view) {
        this.mView = view;
    }

    public String getName() {
        return this.mView.getName();
    }

    public String getDropStatement() {
        return "DROP VIEW IF EXISTS " + this.mView.getName();
    }

    public List<String> getCreateStatements() {
        // For columns "account$id" and "name", main table account and one joiner, the result is
        // "CREATE VIEW v AS SELECT account.id AS account$id, name FROM account LEFT OUTER JOIN
        // ...".
        String statement = "CREATE VIEW " + this.mView.getName() + " AS SELECT ";
        DatabaseColumn[] columns = this.mView.getColumns();
        int count = columns.length;

        for(int index = 0; index < count; ++index) {
            DatabaseColumn column = columns[index];
            String columnStatement = this.getCreateColumnStatement(column);
            statement = statement + columnStatement + ", ";
        }

        statement = StringUtil.removeTrailingCharacters(statement, 2);
        statement = statement + " FROM " + this.mView.getMainTable().getName() + this.getJoinStatement();
        // A view produces a single statement; the list form matches the list form of execSQL and
        // of the table builder.
        return Arrays.asList(new String[]{statement});
    }

    public boolean isLegacy() {
        return this.mView.isLegacy();
    }

    public void upgradeDatabase(AndroidDatabase androidDatabase, int oldVersion) {
        // Ignores the version, so an upgrade spanning several versions recreates the view once per
        // version.
        androidDatabase.execSQL("DROP VIEW IF EXISTS " + this.mView.getName());
        androidDatabase.execSQL(this.getCreateStatements());
    }

    // A column named "table$column" is selected from that table and aliased to its full name.
    protected String getCreateColumnStatement(DatabaseColumn column) {
        // The "$" is escaped because split takes a regular expression; a name with several "$"
        // keeps only its first two parts.
        String[] parts = column.columnName.split("\\$");
        return parts.length > 1?parts[0] + "." + parts[1] + " AS " + column.columnName:column.columnName;
    }

    protected String getJoinStatement() {
        String joinStatement = "";
        DatabaseTableJoiner[] joiners = this.mView.getJoiners();
        int count = joiners.length;

        for(int index = 0; index < count; ++index) {
            DatabaseTableJoiner joiner = joiners[index];
            joinStatement = joinStatement + " LEFT OUTER JOIN " + joiner.getJoinString();
        }

        return joinStatement;
    }
}
