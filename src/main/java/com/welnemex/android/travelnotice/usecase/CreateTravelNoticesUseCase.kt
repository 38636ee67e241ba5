/*
 * Sends every requested travel notice to the service concurrently, with one async task per item on
 * the use case's scope, then waits for all of them. Each outcome stays paired with its input, so
 * the batch can be split into successes and failures. The split result is stored in the repository
 * and then returned.
 */
package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.travelnotice.model.CreateTravelNoticesResult
import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.android.travelnotice.network.TravelNoticesService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Create Travel Notices as specified by [Params].
 */
class CreateTravelNoticesUseCase(
    private val travelNoticesService: TravelNoticesService,
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    dispatchers: DispatcherProvider,
) :
    SingleUseCase<CreateTravelNoticesUseCase.Params, CreateTravelNoticesResult>(dispatchers) {

    override suspend fun run(params: Params): CreateTravelNoticesResult {
        val parallelOps = params.createOrUpdateData.map {
            // The pair keeps each input with its outcome, since Success and Error carry no
            // reference back to what was sent.
            scope.async { Pair(it, travelNoticesService.createOrUpdateTravelNotice(it.travelNotice)) }
        }

        // awaitAll yields outcomes in input order, so both lists keep the request order; an empty
        // request list gives two empty lists.
        val result = parallelOps.awaitAll().flatten()
        // Storing runs only after every request has finished, so the repository receives the whole
        // batch at once.
        cardsWithTravelNoticesRepository.storeCreationResults(result)
        return result
    }

    private fun List<Pair<TravelNoticeCreateOrUpdateData, CreateOrUpdateTravelNoticeResult>>.flatten():
      CreateTravelNoticesResult {
        var result = CreateTravelNoticesResult(emptyList(), emptyList())
        forEach { (data, createOrUpdateTravelNoticeResult) ->
            when (createOrUpdateTravelNoticeResult) {
                is CreateOrUpdateTravelNoticeResult.Success ->
                    result = result.copy(successes = result.successes + data)
                is CreateOrUpdateTravelNoticeResult.Error ->
                    result = result.copy(failures = result.failures + data)
            }
        }
        return result
    }

    /**
     * Parameters for setting up a Travel Notice creation, including the details of the Travel
     * Notices to create.
     */
    data class Params(
        val createOrUpdateData: List<TravelNoticeCreateOrUpdateData>,
    )
}
