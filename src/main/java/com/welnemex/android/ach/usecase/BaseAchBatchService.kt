/*
 * Turns AchApi calls for one fixed user into RxJava Singles that emit sealed result values instead
 * of failing. Each method runs the call through the task manager transformer, parses the body only
 * on HTTP 200, and hands other responses to the error handler's handleResponse before emitting an
 * error value. Stream errors, including ones thrown while parsing, first reach handleError and are
 * then replaced by the same error value through onErrorReturn.
 */
package com.welnemex.android.ach.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.android.ach.model.BatchInitiationRequest
import com.welnemex.android.ach.network.AchApi
import com.welnemex.android.ach.network.NetworkAchBatchDetail
import com.welnemex.android.ach.network.NetworkAchBatches
import com.welnemex.android.ach.network.NetworkBatchInitiationResponse
import com.welnemex.android.ach.network.mappers.toDomain
import com.welnemex.android.ach.network.mappers.toNetwork
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserId
import io.reactivex.Single
import org.joda.time.LocalDate

/**
 * Every call sends the userId given at construction, so one instance serves only that user.
 */
internal class BaseAchBatchService constructor(
    val api: AchApi,
    val errorHandler: DefaultApiErrorHandler,
    val userId: UserId,
    val taskManager: TaskManager,
) : AchBatchService {

    override fun getAchBatches(): Single<GetAchBatchesResult> {
        return api.getAchBatches(userId.id)
            .compose(TaskManagerUtil.TaskManagerTransformer<WelnemexResponse>(taskManager))
            .map<GetAchBatchesResult> { response: WelnemexResponse ->
                if (response.code == 200) {
                    val networkBatches = response.body(NetworkAchBatches::class.java)
                    // map the network batches to domain
                    val domainBatches = networkBatches.batches.map { achNetworkBatch ->
                        achNetworkBatch.toDomain()
                    }
                    // Sorting happens on the raw strings, so the dates come out in date order only
                    // when the text sorts that way, as zero-padded year-month-day text does; a
                    // string LocalDate.parse rejects throws inside map, so the whole result
                    // becomes Error.
                    val effectiveDates = networkBatches.effectiveDates.sorted()
                        .map { LocalDate.parse(it) }
                    return@map GetAchBatchesResult.Success(domainBatches, effectiveDates)
                } else {
                    errorHandler.handleResponse(response)
                    return@map GetAchBatchesResult.Error
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { GetAchBatchesResult.Error }
    }

    /**
     * Same flow as getAchBatches, but a 200 body holds one batch detail mapped straight to domain.
     */
    override fun getAchBatch(batchId: String): Single<GetAchBatchResult> {
        return api.getAchBatch(userId.id, batchId)
            .compose(TaskManagerUtil.TaskManagerTransformer<WelnemexResponse>(taskManager))
            .map<GetAchBatchResult> { response: WelnemexResponse ->
                if (response.code == 200) {
                    val networkBatchDetail = response.body(NetworkAchBatchDetail::class.java)
                    val domainBatch = networkBatchDetail.toDomain()
                    return@map GetAchBatchResult.Success(domainBatch)
                } else {
                    errorHandler.handleResponse(response)
                    return@map GetAchBatchResult.Error
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { GetAchBatchResult.Error }
    }

    /**
     * Maps to three outcomes: Right on a 200 whose body says successful, Unsuccessful carrying the
     * body's message on a 200 that says otherwise, and Generic for any other status or stream
     * error.
     */
    override fun initiateAchBatch(
        batchId: String,
        request: BatchInitiationRequest
    ): Single<Either<BatchInitiationError, SuccessfulBatchInitiation>> = api.initiateAchBatch(
        userId.id,
        batchId,
        request.toNetwork()
    )
        .compose(TaskManagerUtil.TaskManagerTransformer<WelnemexResponse>(taskManager))
        .map<Either<BatchInitiationError, SuccessfulBatchInitiation>> { response: WelnemexResponse ->
            if (response.code == 200) {
                val networkBatchInitiationResponse =
                    response.body(NetworkBatchInitiationResponse::class.java)

                if (networkBatchInitiationResponse.successful) {
                    // The confirmation number goes into an Option, so a null from the body becomes
                    // None rather than a null field.
                    SuccessfulBatchInitiation(
                        message = networkBatchInitiationResponse.message,
                        confirmationNumber = networkBatchInitiationResponse.confirmationNumber
                            .toOption()
                    ).right()
                } else {
                    BatchInitiationError.Unsuccessful(networkBatchInitiationResponse.message).left()
                }
            } else {
                errorHandler.handleResponse(response)
                BatchInitiationError.Generic.left()
            }
        }
        .doOnError(errorHandler::handleError)
        .onErrorReturn { BatchInitiationError.Generic.left() }
}
