/*
 * Holds the source account, destination account, amount and raw transfer-type text of an
 * account-to-account transfer for review. Processing converts this into a
 * ReviewAccountToAccountTransferEvent for the task and posts it on the bus.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.aggtransfer.network.mappers.toInteractiveTransferType
import com.welnemex.android.network.TaskContext
import java.math.BigDecimal
import java.util.UUID

data class ReviewAccountToAccountTransfer(
    val fromTransferAccount: InteractiveTransferAccountVo,
    val toTransferAccount: InteractiveTransferAccountVo,
    val amount: BigDecimal,
    val transferType: String?
) : TaskEvent {
    override suspend fun process(taskId: String, operationId: Option<UUID>, taskContext: TaskContext, busEventPoster: BusEventPoster, dependencies: TaskEventDependencies) {
        // The safe call means a null transferType is passed on as null, and
        // toInteractiveTransferType runs only on a present string.
        busEventPoster.requirePost(ReviewAccountToAccountTransferEvent(taskId, fromTransferAccount, toTransferAccount, amount, transferType?.toInteractiveTransferType()))
    }
}
