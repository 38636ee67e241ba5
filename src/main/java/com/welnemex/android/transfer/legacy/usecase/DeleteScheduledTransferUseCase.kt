/*
 * Asks the API to delete a scheduled transfer for the current user and turns the HTTP outcome into
 * a DeleteScheduledTransferResult. A 200 body yields a task id, which is announced on the bus and
 * then run through TaskExecutor before TASK_FINISHED is returned. A 403 whose reason is
 * NeedHighRiskAuth asks for stronger authentication. Any other status, or a body that fails to
 * parse, gives FAILED_TO_INITIATE.
 */
package com.welnemex.android.transfer.legacy.usecase

import arrow.core.Either
import arrow.core.some
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.filter
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_OK

/**
 * Delete an existing scheduled transfer and wait for the resulting task to finish.
 */
class DeleteScheduledTransferUseCase(
    private val userDao: UserDao,
    private val bus: GripBus,
    private val taskExecutor: TaskExecutor,
    private val api: TransferApi,
    dispatchers: DispatcherProvider
): SingleUseCase<TransferId, DeleteScheduledTransferResult>(dispatchers) {
    override suspend fun run(params: TransferId): DeleteScheduledTransferResult {
        val currentWelnemexId = userDao.requireCurrentUserWelnemexId()
        // await suspends until the response arrives; exceptions from the call itself are not
        // caught in this method and leave run.
        val response = api.deleteScheduledTransfer(currentWelnemexId, params.id).await()
        when (response.code) {
            HTTP_OK -> {
                // Either.catch turns a parse failure into Left, so a 200 with an unreadable body
                // returns FAILED_TO_INITIATE early instead of throwing or reporting success.
                val taskIdResponse = when (val result = Either.catch { response.body(TaskIdResponse::class.java) }) {
                    is Either.Right -> result.value
                    is Either.Left -> return DeleteScheduledTransferResult.FAILED_TO_INITIATE
                }
                val taskId = TaskId(taskIdResponse.taskId)
                // Posted before execute runs, so listeners receive the task id while the task is
                // still in progress.
                bus.postToMainThread(ScheduledTransferStarted(taskId = taskId))
                // The TransferId's inner id goes into the task context wrapped in Some, and the
                // second argument is passed as null.
                taskExecutor.execute(taskId, null, taskContext = TaskContext.Transfer(transferId = params.id.some()))
                return DeleteScheduledTransferResult.TASK_FINISHED
            }
            HTTP_FORBIDDEN -> {
                // A 403 body that fails to parse, or that filter rejects because its reason is not
                // NeedHighRiskAuth, ends up in Left and maps to FAILED_TO_INITIATE.
                return when (Either.catch { response.body(ForbiddenResponseBody::class.java) }
                    .filter { it.reason == ForbiddenReason.NeedHighRiskAuth }) {
                    is Either.Right -> DeleteScheduledTransferResult.NEEDS_HIGH_RISK_AUTH
                    is Either.Left -> DeleteScheduledTransferResult.FAILED_TO_INITIATE
                }
            }
            else -> return DeleteScheduledTransferResult.FAILED_TO_INITIATE
        }
    }
}
