package com.welnemex.android.database.framework.column;

/**
 * Options for SQLite columns
 */
public enum DatabaseColumnConfiguration {
	UNIQUE,
	/**
	 * Adds no clause to the column definition. The index comes from getIndexString.
	 */
	INDEXED,
	DEFAULT
}
