/*
 * Models a task's outcome as Success or Error, each holding its task ID; because the class is
 * sealed, when checks over it need no else branch.
 */
package com.welnemex.android.network.model

import com.welnemex.android.network.TaskId

sealed class TaskResult {
    abstract val taskId: TaskId

    data class Success(override val taskId: TaskId) : TaskResult()

    data class Error(override val taskId: TaskId) : TaskResult()
}
