/*
 * Holds the result of a transaction edit: its task id, plus an optional pair that maps a local
 * image id to its API image id.
 */
package com.welnemex.android.transaction.network

import com.welnemex.android.network.TaskId

data class TransactionEdited(
    val taskId: TaskId,
    val localImageIdToApiImageId: Pair<String, String>?,
)
