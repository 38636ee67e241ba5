/*
 * Deletes travel notices for a batch of cards in parallel, calling the service only for cards
 * whose stored record has NORMAL status. Per-card outcomes are split into success and failure
 * lists, written back to the repository, and then returned.
 */
package com.welnemex.android.travelnotice.usecase

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNoticeStatus
import com.welnemex.android.travelnotice.model.DeleteTravelNoticesResult
import com.welnemex.android.travelnotice.network.TravelNoticesService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class DeleteTravelNoticesUseCase(
    private val travelNoticesService: TravelNoticesService,
    private val cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
    dispatchers: DispatcherProvider,
) : SingleUseCase<DeleteTravelNoticesUseCase.Params, DeleteTravelNoticesResult>(dispatchers) {
    data class Params(val cardIds: List<CardId>)

    override suspend fun run(params: Params): DeleteTravelNoticesResult {
        /**
         * One async job per card id, all started before any is awaited; a duplicate id is
         * processed twice and appears twice in the result.
         */
        val requests = params.cardIds.map { cardId ->
            scope.async {
                val deleteResult = when (val card = cardsWithTravelNoticesRepository.getCardWithTravelNotice(cardId)) {
                    // With no stored record there is nothing to delete, so the card counts as a
                    // success without a service call, as FAILED_CREATION does below.
                    None -> DeleteTravelNoticeResult.Success
                    is Some -> when (card.value.status) {
                        CardWithTravelNoticeStatus.NORMAL ->
                            travelNoticesService.deleteTravelNotice(cardId)
                        CardWithTravelNoticeStatus.FAILED_CREATION ->
                            DeleteTravelNoticeResult.Success
                    }
                }
                cardId to deleteResult
            }
        }

        /**
         * If any job throws, awaitAll rethrows, so storeDeletionResults is never reached and
         * nothing is stored.
         */
        val results = requests.awaitAll()
        val result = flatten(results)

        cardsWithTravelNoticesRepository.storeDeletionResults(result)

        return result
    }

    /**
     * Keeps input order: [A Success, B Error] gives successCardIds [A] and failedCardIds [B], and
     * an empty input gives two empty lists.
     */
    private fun flatten(
        pairs: List<Pair<CardId, DeleteTravelNoticeResult>>,
    ): DeleteTravelNoticesResult = pairs.fold(
        DeleteTravelNoticesResult(emptyList(), emptyList())
    ) { acc, (cardId, result) ->
        when (result) {
            is DeleteTravelNoticeResult.Error -> acc.copy(failedCardIds = acc.failedCardIds + cardId)
            DeleteTravelNoticeResult.Success -> acc.copy(successCardIds = acc.successCardIds + cardId)
        }
    }
}
