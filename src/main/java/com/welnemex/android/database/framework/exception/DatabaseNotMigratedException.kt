package com.welnemex.android.database.framework.exception

/**
 * Thrown when a database could not be migrated successfully.
 */
class DatabaseNotMigratedException : RuntimeException()
