/*
 * Describes one SQLite column and renders it as SQL text. getCreateStatement joins the name, the
 * type's SQL word, an optional quoted default and a constraint into a column definition, and
 * getIndexString builds the name-and-target part of an index from the owning builder's name.
 */
package com.welnemex.android.database.framework.column;

import com.welnemex.android.database.framework.builder.DatabaseBuilder;

/**
 * Database column abstraction.
 */
public class DatabaseColumn {
    public final DatabaseColumnType type;
    public final DatabaseColumnConfiguration configuration;
    public final String columnName;
    /**
     * The only mutable field; null means no default clause is written. The defaultValue
     * constructor always pairs it with the DEFAULT configuration.
     */
    public String defaultValue;

    public DatabaseColumn(final String columnName, final DatabaseColumnType type, final DatabaseColumnConfiguration configuration) {
        this.columnName = columnName;
        this.type = type;
        this.configuration = configuration;
    }

    public DatabaseColumn(final String columnName, final DatabaseColumnType type) {
        this(columnName, type, DatabaseColumnConfiguration.DEFAULT);
    }

    public DatabaseColumn(final String columnName, final DatabaseColumnType type, final String defaultValue) {
        this(columnName, type);
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return columnName;
    }

    public String getName() {
        return columnName;
    }

    /**
     * For a builder named users and the column email, this yields "users_email_index ON
     * users(email)".
     */
    public String getIndexString(final DatabaseBuilder parent){
        return String.format("%s_%s_index ON %s(%s)", parent.getName(), columnName, parent.getName(), columnName);
    }

    public String getCreateStatement() {
        // For column name, type STRING and default x, this yields "name text default 'x'"; the
        // type prints its SQL word through toString.
        return String.format("%s %s%s%s", columnName, type, getDefaultValueString(), getConfigurationString());
    }

    private String getDefaultValueString() {
        return defaultValue != null ? " default '" + defaultValue + "'" : "";
    }

    private String getConfigurationString() {
        // Only UNIQUE adds constraint text; INDEXED and DEFAULT add nothing here.
        switch (configuration) {
            case UNIQUE:
                return " not null unique";
            default:
                return "";
        }
    }
}
