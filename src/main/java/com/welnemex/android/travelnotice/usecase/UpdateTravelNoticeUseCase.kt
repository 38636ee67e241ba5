/*
 * Sends a travel notice to the service and turns the answer into a success that carries the
 * caller's update data, or into a failure. It records that outcome in the cards repository and
 * then returns it.
 */
package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.network.TravelNoticesService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateTravelNoticeUseCase constructor(
    private val travelNoticesService: TravelNoticesService,
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    dispatchers: DispatcherProvider,
): SingleUseCase<UpdateTravelNoticeUseCase.Params, UpdateTravelNoticeResult>(dispatchers) {
    data class Params(val updateData: TravelNoticeCreateOrUpdateData)
    override suspend fun run(params: Params): UpdateTravelNoticeResult {
        val toCreate = params.updateData.travelNotice
        val response = travelNoticesService.createOrUpdateTravelNotice(toCreate)
        /**
         * Success wraps the caller's full update data rather than anything read from the response,
         * so the stored result reflects what was submitted.
         */
        val result: UpdateTravelNoticeResult = when (response) {
            CreateOrUpdateTravelNoticeResult.Success ->
                UpdateTravelNoticeResult.Success(
                    params.updateData,
                )
            CreateOrUpdateTravelNoticeResult.Error -> UpdateTravelNoticeResult.Failure
        }
        /**
         * Both outcomes, failures included, are stored before the result is returned.
         */
        cardsWithTravelNoticesRepository.storeUpdateResult(result)
        return result
    }
}
