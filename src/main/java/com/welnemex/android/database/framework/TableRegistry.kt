/*
 * Routes table-change notifications by name to registered tables, holding them back while a
 * transaction is open or the registry is disabled. Held names collect in a set, so repeats
 * collapse into one notification. They are delivered when the transaction ends or when isEnabled
 * is set to true.
 */
package com.welnemex.android.database.framework

import com.welnemex.android.database.framework.table.DatabaseTable

class TableRegistry {

    private var tables: Map<String, DatabaseTable> = mapOf()
    private var deferredNotifications: Set<String> = setOf()
    private var inTransaction = false

    var isEnabled: Boolean = true
        set(value) {
            field = value
            runDeferredNotificationsIfEnabled()
        }

    fun registerTable(table: DatabaseTable) {
        // Registering another table under the same name replaces the earlier one.
        tables += table.name to table
    }

    fun notifyContentsChanged(tableName: String) {
        if (inTransaction || !isEnabled) {
            deferredNotifications += tableName
        } else {
            // Names with no registered table are dropped silently.
            tables[tableName]?.notifyContentsChanged()
        }
    }

    fun onTransactionStarted() {
        inTransaction = true
    }

    fun onTransactionEnded() {
        inTransaction = false
        runDeferredNotificationsIfEnabled()
    }

    private fun runDeferredNotificationsIfEnabled() {
        if (isEnabled) {
            // Clear first so notifications deferred again (e.g. inside a transaction) are kept
            val pending = deferredNotifications
            deferredNotifications = setOf()
            pending.forEach { tableName ->
                notifyContentsChanged(tableName)
            }
        }
    }
}
