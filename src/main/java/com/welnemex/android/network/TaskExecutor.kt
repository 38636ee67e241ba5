/*
 * Suspending contract that runs a task by id, with an optional operation id and a context that
 * defaults to None.
 */
package com.welnemex.android.network

import com.welnemex.android.network.model.TaskResult
import java.util.UUID

interface TaskExecutor {
    suspend fun execute(
        taskId: TaskId,
        operationId: UUID? = null,
        taskContext: TaskContext = TaskContext.None,
    ): TaskResult
}
