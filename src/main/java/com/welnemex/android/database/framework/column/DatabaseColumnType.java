/*
 * Maps each column type to the SQLite type word that toString returns, so a create statement
 * writes, for example, "text" for STRING.
 */
package com.welnemex.android.database.framework.column;

/**
 * Database column types.
 */
public enum DatabaseColumnType {
    STRING("text"),
    INTEGER("integer"),
    REAL("real"),
    BLOB("blob");
    private String value;

    public String getValue() {
        return value;
    }

    DatabaseColumnType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
