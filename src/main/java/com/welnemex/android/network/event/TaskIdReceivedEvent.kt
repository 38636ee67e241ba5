/*
 * Pairs an operation UUID with the task id string tied to it.
 */
package com.welnemex.android.network.event

import java.util.UUID

data class TaskIdReceivedEvent(val operationId: UUID, val taskId: String)
