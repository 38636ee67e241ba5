/*
 * Deletes the locally stored transfer with the carried id, then posts a TransfersUpdatedEvent.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransfersUpdatedEvent
import java.util.UUID

data class InactivatedScheduledTransfer(val id: TransferId) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    busEventPoster: BusEventPoster,
    dependencies: TaskEventDependencies,
  ) {
    val transferLocalDataSource = dependencies.transferLocalDataSource
    // The delete finishes before the post, so the event goes out only after the transfer is gone.
    transferLocalDataSource.deleteTransfer(id)
    // This uses debouncedPost, while the other handlers shown here use requirePost.
    busEventPoster.debouncedPost(TransfersUpdatedEvent())
  }
}
