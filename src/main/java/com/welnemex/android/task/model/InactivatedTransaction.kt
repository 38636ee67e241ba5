/*
 * Deletes the transaction with the carried id through the transaction DAO, but only while the
 * transactionSyncV2Enabled developer option is off. Otherwise the event does nothing, and no bus
 * event is posted in either case.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transaction.model.TransactionId
import java.util.UUID

data class InactivatedTransaction(val id: TransactionId) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    busEventPoster: BusEventPoster,
    dependencies: TaskEventDependencies,
  ) {
    if (!dependencies.developerOptionsManager.transactionSyncV2Enabled) {
      dependencies.transactionDao.deleteTransaction(id)
    }
  }
}
