/*
 * Fetches the current user's deposits with a conditional request keyed by a stored etag. A 304
 * means nothing changed and counts as success. A 200 replaces the local deposits, then posts an
 * update event, marks deposit sync status and runs the task the server names, whose outcome
 * becomes the result. Any other code goes through the shared error handler and ends as a failed
 * sync.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.deposit.network.NetworkDepositResponse
import com.welnemex.android.deposit.network.mappers.toDomain
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.deposit.persistence.DepositsUpdatedEvent
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus

class SyncDeposits(
    private val api: SyncApi,
    private val taskExecutor: TaskExecutor,
    private val userDao: UserDao,
    private val depositLocalDataSource: DepositLocalDataSource,
    private val etagRepository: EtagRepository,
    private val syncStatusModel: SyncStatusModel,
    private val bus: GripBus,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        val currentUser = userDao.requireCurrentUserWelnemexId()
        // The etag key joins the base URL with the user's deposits path, so each user's deposits
        // keep their own etag.
        val etagKey = ApiServiceVariables.welnemexUrl + "users/$currentUser/deposits"
        val etag = etagRepository.getEtag(etagKey)

        val response = api.getDeposits(currentUser, etag).await()

        return when (response.code) {
            304 -> {
                SyncResult.Success
            }
            200 -> {
                // Either.catch captures an exception from parsing the body as a value instead of
                // letting it escape run.
                Either.catch { response.body(NetworkDepositResponse::class.java) }.process { networkResponse ->
                    val depositList = networkResponse.deposits.map { deposit -> deposit.toDomain() }
                    depositLocalDataSource.setDeposits(depositList)
                    bus.postToMainThread(DepositsUpdatedEvent())
                    syncStatusModel.depositsUpdated()

                    // The final result comes from the server-named task, so a stored deposit list
                    // alone does not make the sync succeed.
                    val taskId = TaskId(networkResponse.taskId)
                    val taskResult = taskExecutor.execute(taskId)
                    taskResult.toSyncResult()
                }
            }
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }
}
