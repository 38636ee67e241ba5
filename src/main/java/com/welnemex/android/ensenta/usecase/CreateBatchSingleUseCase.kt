/*
 * Creates a batch for the current user from the given note and account index. It passes the time
 * provider through to the API call and maps the response to a CreateBatchResult.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.PostBatchResponse
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class CreateBatchSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider,
    dispatchers: DispatcherProvider
) : SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>(dispatchers) {

    override suspend fun run(params: CreateBatchUseCaseParams): CreateBatchResult {
        val currentUserId = currentUserIdProvider.currentUserId()
        // The session-expired case is checked before the general Error case because when takes the
        // first match. Any other error becomes Failure, and only Success carries the new Batch.
        return when (val response = ensentaApiService.postBatch(
            userId = currentUserId,
            timeProvider = ensentaTimeProvider,
            note = params.note,
            accountIndex = params.accountIndex
        )) {
            is PostBatchResponse.Success ->
                CreateBatchResult.Success(response.batch)
            is PostBatchResponse.Error.EnsentaSessionExpired ->
                CreateBatchResult.EnsentaSessionExpired
            is PostBatchResponse.Error -> CreateBatchResult.Failure
        }
    }
}
