/*
 * Syncs the signed-in user's transfers with a conditional request keyed by a stored etag. On a
 * 200, it parses the body, reconciles the local transfers and announces the change on the bus and
 * in the sync status. It then executes the task whose id the server sent. A 304 is treated as
 * success, and any other status goes to the shared error handler before becoming a failed result.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transfer.legacy.network.TransferResultsVo
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transfer.legacy.persistence.TransfersUpdatedEvent
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus
import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import java.net.HttpURLConnection.HTTP_OK

class SyncTransfers(
    private val etagRepository: EtagRepository,
    private val userDao: UserDao,
    private val transferLocalDataSource: TransferLocalDataSource,
    private val syncStatusModel: SyncStatusModel,
    private val taskExecutor: TaskExecutor,
    private val api: SyncApi,
    private val bus: GripBus,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) {

    suspend fun run(): SyncResult {
        val userWelnemexId: String = userDao.requireCurrentUserWelnemexId()
        // This URL is only the lookup key for the stored etag; the request itself is built from
        // the user id.
        val etagUrl = ApiServiceVariables.welnemexUrl + "users/" + userWelnemexId + "/transfers"
        val etag = etagRepository.getEtag(etagUrl)

        val response = api.getTransfers(userWelnemexId, etag).await()
        return when (response.code) {
            HTTP_OK -> {
                // Either.catch turns a body-parsing exception into a Left value instead of letting
                // it escape run.
                val attempt: Either<Throwable, TransferResultsVo> = Either.catch { response.body(TransferResultsVo::class.java) }
                attempt.process { vo: TransferResultsVo ->
                    // pessimistically update the caches before kicking off the transfer check task
                    transferLocalDataSource.reconcileTransfers(vo.transfers)
                    bus.postToMainThread(TransfersUpdatedEvent())
                    syncStatusModel.transfersUpdated()

                    val task = TaskId(vo.taskId)
                    // The sync result comes from the executed task's outcome, not from the local
                    // reconciliation above.
                    taskExecutor.execute(task).toSyncResult()
                }

            }
            // On a 304 the local transfers are left untouched.
            HTTP_NOT_MODIFIED -> SyncResult.Success
            else -> {
                // The error handler sees the raw response before it is turned into a failed
                // result.
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }
}
