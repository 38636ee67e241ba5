/*
 * Starts a scheduled transfer for the current user through the transfer API and turns the HTTP
 * status into a result. On 200 it reads a task id, posts it on the bus and hands it to the task
 * executor. On 403 it checks for a high-risk-auth demand, and any other status fails.
 */
package com.welnemex.android.transfer.legacy.usecase

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.some
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.network.InitiateTransferRequest
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.filter
import java.net.HttpURLConnection

class InitiateScheduledTransferUseCase(
    private val userDao: UserDao,
    private val bus: GripBus,
    private val taskExecutor: TaskExecutor,
    private val api: TransferApi,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Transfer, InitiateScheduledTransferResult>(dispatchers) {

    override suspend fun run(params: Transfer): InitiateScheduledTransferResult {
        // The status code is checked before any body is read, because the body type to parse
        // depends on the status.
        val response = api.initiateScheduledTransfer(
            userId = userDao.requireCurrentUserWelnemexId(),
            request = InitiateTransferRequest(params),
        ).await()

        when (response.code) {
            HttpURLConnection.HTTP_OK -> {
                // If the body cannot be parsed as TaskIdResponse, run returns FAILED_TO_INITIATE
                // at once, before anything is posted or executed.
                val taskId: TaskId = Either.catch { response.body(TaskIdResponse::class.java) }
                    .getOrElse { return InitiateScheduledTransferResult.FAILED_TO_INITIATE }
                    .let { TaskId(it.taskId) }

                // The task id is posted before the executor call, so listeners receive it before
                // execution begins.
                bus.postToMainThread(ScheduledTransferStarted(taskId))
                val request = TaskContext.Transfer(params.id.id.some())
                taskExecutor.execute(taskId, null, taskContext = request)

                // The task's own outcome is not inspected here.
                return InitiateScheduledTransferResult.TASK_FINISHED
            }

            HttpURLConnection.HTTP_FORBIDDEN -> {
                // Only a parsable body whose reason is NeedHighRiskAuth gives
                // NEEDS_HIGH_RISK_AUTH; a parse failure or any other reason folds to
                // FAILED_TO_INITIATE.
                return Either.catch { response.body(ForbiddenResponseBody::class.java) }
                    .filter { it.reason == ForbiddenReason.NeedHighRiskAuth }
                    .fold(
                        { InitiateScheduledTransferResult.FAILED_TO_INITIATE },
                        { InitiateScheduledTransferResult.NEEDS_HIGH_RISK_AUTH },
                    )
            }

            else -> return InitiateScheduledTransferResult.FAILED_TO_INITIATE
        }
    }
}
