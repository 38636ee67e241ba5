/*
 * Declares the ACH batch operations, each returning an RxJava Single. Initiating a batch yields an
 * Either of error or success, while fetching one batch or all batches yields dedicated result
 * types.
 */
package com.welnemex.android.ach.usecase

import arrow.core.Either

import com.welnemex.android.ach.model.BatchInitiationRequest
import com.welnemex.android.ach.network.AchApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.user.model.UserId

import io.reactivex.Single

interface AchBatchService {

    /** Initiate an ACH Batch */
    fun initiateAchBatch(
        batchId: String,
        request: BatchInitiationRequest,
    ): Single<Either<BatchInitiationError, SuccessfulBatchInitiation>>

    /** Get a specific ACH Batch */
    fun getAchBatch(
        batchId: String
    ): Single<GetAchBatchResult>

    /** Get all ACH Batches associated with the current user */
    fun getAchBatches(): Single<GetAchBatchesResult>

    companion object {
        // This is the only construction path shown; it wraps BaseAchBatchService, which receives
        // the API, error handler, user id and task manager.
        fun newInstance(
            api: AchApi,
            errorHandler: DefaultApiErrorHandler,
            userId: UserId,
            taskManager: TaskManager,
        ): AchBatchService = BaseAchBatchService(api, errorHandler, userId, taskManager)
    }
}
