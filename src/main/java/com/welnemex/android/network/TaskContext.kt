/*
 * Closed set of task contexts: none, sync, a transfer with an optional id, or an external transfer
 * account.
 */
package com.welnemex.android.network

import arrow.core.Option

sealed class TaskContext {
    object None: TaskContext()
    object Sync: TaskContext()
    data class Transfer(val transferId: Option<String>) : TaskContext()
    data class ExternalTransferAccount(val transferAccountId: String) : TaskContext()
}
