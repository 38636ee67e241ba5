/*
 * Updates one item of a batch through the API service for the current user, sending its amount and
 * optional front and back check images, and maps the response onto an UpdateBatchItemResult. The
 * user id is read anew on each run, and the time provider is passed through as is.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.UpdateBatchItemResponse
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateBatchItemSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider,
    dispatchers: DispatcherProvider
) : SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>(dispatchers) {

    /**
     * Branches match in order, so EnsentaSessionExpired must stay above the general Error branch,
     * or it would end up as Failure; unlike the batch submit, no error case here carries a
     * message.
     */
    override suspend fun run(params: UpdateBatchItemUseCaseParams): UpdateBatchItemResult =
        when (val response = ensentaApiService.updateBatchItem(
            userId = currentUserIdProvider.currentUserId(),
            batch = params.batch,
            itemNumber = params.itemNumber,
            amount = params.amount,
            checkFrontImageBytes = params.checkFrontImageBytes,
            checkBackImageBytes = params.checkBackImageBytes,
            timeProvider = ensentaTimeProvider
        )) {
            is UpdateBatchItemResponse.Success -> UpdateBatchItemResult.Success(response.result)
            is UpdateBatchItemResponse.Error.EnsentaSessionExpired -> UpdateBatchItemResult.EnsentaSessionExpired
            is UpdateBatchItemResponse.Error -> UpdateBatchItemResult.Failure
        }
}
