/*
 * Sends a batch to the API service for the current user and maps the service's response onto a
 * SubmitBatchResult. The user id is read anew on every run, the batch and item numbers come from
 * the params, and the time provider is handed through as is.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.SubmitBatchResponse
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SubmitBatchSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider,
    dispatchers: DispatcherProvider
) : SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>(dispatchers) {

    /**
     * Branches match in order, so the two specific Error cases must stay above the general Error
     * branch; any other Error becomes Failure, and only LimitExceeded keeps the response message.
     */
    override suspend fun run(params: SubmitBatchUseCaseParams): SubmitBatchResult =
        when (val response = ensentaApiService.submitBatch(
            userId = currentUserIdProvider.currentUserId(),
            batch = params.batch,
            itemNumbers = params.itemNumbersList,
            timeProvider = ensentaTimeProvider
        )) {
            is SubmitBatchResponse.Success -> SubmitBatchResult.Success(response.result)
            is SubmitBatchResponse.Error.LimitExceeded -> SubmitBatchResult.LimitExceededError(response.message)
            is SubmitBatchResponse.Error.EnsentaSessionExpired -> SubmitBatchResult.EnsentaSessionExpired
            is SubmitBatchResponse.Error -> SubmitBatchResult.Failure
        }
}
