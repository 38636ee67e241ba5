/*
 * Declares an empty class with no fields or behavior.
 */
package com.welnemex.android.database.framework.table

class DatabaseTableContentsChanged
