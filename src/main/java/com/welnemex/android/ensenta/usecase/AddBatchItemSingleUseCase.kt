/*
 * Uploads one check item to a batch and reports how it went. It peeks the batch's current item id,
 * builds the item from the caller's amount and both images, and posts it for the current user with
 * the shared time provider. It then maps the response to an AddBatchItemResult. The id is popped
 * only on the two success responses, so a failed or session-expired post leaves the same id in
 * place for the next attempt.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchItem
import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.PostBatchItemResponse
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * [batchItemIdRepository] supplies the item id of each [BatchItem] sent within a batch, via
 * [AddBatchItemUseCaseParams]. See details in the [BatchItemIdRepository] `kdoc`.
 */
class AddBatchItemSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider,
    private val batchItemIdRepository: BatchItemIdRepository,
    dispatchers: DispatcherProvider
) : SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>(dispatchers) {

    override suspend fun run(params: AddBatchItemUseCaseParams): AddBatchItemResult {
        // Peek, not pop: the id stays reserved until the server confirms the item.
        val itemId = batchItemIdRepository.peekCurrentItemId(params.batch)
        val batchItem = BatchItem(
            itemNumber = itemId,
            amount = params.amount,
            checkFrontImageBytes = params.checkFrontImageBytes,
            checkBackImageBytes = params.checkBackImageBytes
        )
        val currentUserId = currentUserIdProvider.currentUserId()
        // The EnsentaSessionExpired branch must come before the general Error branch, because when
        // picks the first matching case and would otherwise report an expired session as Failure.
        return when (val response = ensentaApiService.postBatchItem(
            userId = currentUserId,
            batch = params.batch,
            batchItem = batchItem,
            timeProvider = ensentaTimeProvider
        )) {
            is PostBatchItemResponse.SuccessfulSubmissionAndProcessing -> {
                // Popping here gives the next item the following id, while the result still
                // carries the id that was sent.
                batchItemIdRepository.popCurrentItemId(params.batch)
                AddBatchItemResult.SuccessfulSubmissionAndProcessing(
                    itemId = itemId,
                    result = response.result
                )
            }
            is PostBatchItemResponse.Error.EnsentaSessionExpired ->
                AddBatchItemResult.EnsentaSessionExpired
            is PostBatchItemResponse.SuccessfulSubmission -> {
                batchItemIdRepository.popCurrentItemId(params.batch)
                AddBatchItemResult.SuccessfulSubmission(itemId = itemId)
            }
            is PostBatchItemResponse.Error -> AddBatchItemResult.Failure
        }
    }
}
