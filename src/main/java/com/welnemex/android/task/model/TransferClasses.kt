/*
 * Task event holding transfer classes; processing wraps them with the task id in a
 * TransferClassesReceivedEvent posted through requirePost.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.aggtransfer.model.TransferClass
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class TransferClasses(val classes: List<TransferClass>): TaskEvent {

    override suspend fun process(taskId: String,
                                 operationId: Option<UUID>,
                                 taskContext: TaskContext,
                                 busEventPoster: BusEventPoster,
                                 dependencies: TaskEventDependencies) {
        // An empty list is forwarded unchanged, and the other parameters go unused.
        busEventPoster.requirePost(TransferClassesReceivedEvent(taskId, classes))
    }
}
