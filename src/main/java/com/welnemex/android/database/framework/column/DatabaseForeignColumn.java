/*
 * Appends a foreign-key reference to the parent's column definition. For example, owner_id,
 * INTEGER, users and id give "owner_id integer references users(id)", always with the DEFAULT
 * configuration.
 */
package com.welnemex.android.database.framework.column;

/**
 * Database column for foreign tables in a 1:1 or 1:M relationship
 */
public class DatabaseForeignColumn extends DatabaseColumn {
	private String mForeignTableName;
	private String mForeignColumnName;

	public DatabaseForeignColumn(String columnName, DatabaseColumnType type, String foreignTableName, String foreignColumnName) {
		super(columnName, type);
		mForeignTableName = foreignTableName;
		mForeignColumnName = foreignColumnName;
	}

	@Override
	public String getCreateStatement() {
		return super.getCreateStatement() + " references " + mForeignTableName + "(" +  mForeignColumnName + ")";
	}
}
