/*
 * PaymentCardService exposes locally stored cards as Rx Flowables and sends card status and rule
 * changes to PaymentCardApi. Both update methods share one pipeline: look up the current user's id
 * when subscribed, call the API through the TaskManager transformer, map the HTTP code to a
 * result, and turn any failure into an Error result, so subscribers never receive an error signal.
 * updateCard also keeps a shared set of in-flight card ids, which observeCardsUpdating and
 * isCardUpdating read. On status 200 it writes the returned card data into the local store.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.body
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.network.NetworkUpdateCardStatusRequest
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.paymentcard.network.UpdateAdvancedCardRulesResult
import com.welnemex.android.paymentcard.network.UpdateCardStatusResult
import com.welnemex.android.paymentcard.network.mappers.getAvailableCardActions
import com.welnemex.android.paymentcard.network.mappers.toDomain
import com.welnemex.android.paymentcard.network.mappers.toNetwork
import com.welnemex.android.paymentcard.network.mappers.toNetworkUpdateRequest
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.ObservableProperty
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asFlowable

class PaymentCardService(
    val api: PaymentCardApi,
    val userDao: UserDao,
    val repository: AdvancedCardRulesRepository,
    val taskManager: TaskManager,
    val errorHandler: DefaultApiErrorHandler,
    val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    val schedulerProvider: SchedulerProvider,
    val bus: GripBus
) {
    /**
     * Rx2 streams cannot emit null, so a missing card is wrapped as None instead.
     */
    fun getCard(cardId: CardId): Flowable<Option<Card>> =
        paymentCardLocalDataSource.observeCard(cardId).map {
            it.toOption()
        }.asFlowable()

    fun getCards(accountId: AccountId): Flowable<List<Card>> =
        paymentCardLocalDataSource.observeCards(accountId).asFlowable()

    /**
     * Holds the ids of cards whose status update is in flight. Each change builds a new set with +
     * or minus. Because it is a set, two overlapping updates of the same card share one entry, and
     * the first one to finish removes it.
     */
    private val updatingCards = ObservableProperty<Set<CardId>>(schedulerProvider, hashSetOf())

    fun updateCard(
        cardId: CardId,
        cardType: CardType,
        cardStatus: CardStatus
    ): Single<UpdateCardStatusResult> {
        // The card is marked as updating as soon as updateCard is called, before the returned
        // Single is subscribed.
        updatingCards.update { cardIds -> cardIds + cardId }

        // fromCallable defers the user id lookup until subscription. If it throws, the failure
        // goes through doOnError like a network failure.
        return Single.fromCallable { userDao.requireCurrentUserWelnemexId() }
            .flatMap {
                api.updateCard(
                    it,
                    cardId.id,
                    cardType.type,
                    NetworkUpdateCardStatusRequest(cardStatus.toNetwork())
                )
            }
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response: WelnemexResponse ->
                when (response.code) {
                    // runBlocking holds the Rx thread until both suspend writes finish. Local
                    // observers therefore see the new display data and actions before Success is
                    // emitted.
                    200 ->
                        response.body<UpdateCardStatusResult.Success>()
                            .also { result ->
                                runBlocking {
                                    paymentCardLocalDataSource.updateAdvancedCardData(
                                        cardId, result.data.display.toDomain()
                                    )
                                    paymentCardLocalDataSource.updateAvailableCardActions(
                                        cardId,
                                        result.data.availableCardActions.getAvailableCardActions()
                                    )
                                }
                            }

                    else -> {
                        // Any code other than 200 posts the error event, passes the response to
                        // the handler and yields Error.
                        bus.postToMainThread(UpdateCardErrorEvent(cardId))

                        errorHandler.handleResponse(response)

                        UpdateCardStatusResult.Error
                    }
                }.also {
                    // This runs after the when, so it clears the flag for both the 200 and the
                    // non-200 branch.
                    updatingCards.update { cardIds -> cardIds.minus(cardId) }
                }
            }
            .doOnError {
                // This catches failures from the user lookup, the network call, body parsing or
                // the local writes. It clears the flag and reports the failure; onErrorReturn then
                // emits Error.
                updatingCards.update { cardIds -> cardIds.minus(cardId) }

                bus.postToMainThread(UpdateCardErrorEvent(cardId))

                errorHandler.handleError(it)
            }
            .doOnDispose {
                // Disposing before completion would otherwise leave the card marked as updating.
                updatingCards.update { cardIds -> cardIds.minus(cardId) }
            }
            .onErrorReturn { UpdateCardStatusResult.Error }
    }

    fun observeCardsUpdating(): Flowable<Set<CardId>> =
        updatingCards.observe()

    /**
     * This reads the current set synchronously instead of subscribing.
     */
    fun isCardUpdating(cardId: CardId): Boolean =
        updatingCards.sync.contains(cardId)

    /**
     * This follows the same pipeline as updateCard but does not track in-flight ids or write
     * anything locally.
     */
    fun updateCardRules(
        cardId: CardId,
        cardRules: AdvancedCardRules
    ): Single<UpdateAdvancedCardRulesResult> =
        Single.fromCallable { userDao.requireCurrentUserWelnemexId() }
            .flatMap {
                api.updateAdvancedCardRules(
                    it,
                    cardId.id,
                    cardRules.cardType.type,
                    cardRules.toNetworkUpdateRequest()
                )
            }
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response: WelnemexResponse ->
                when (response.code) {
                    200 ->
                        response.body<UpdateAdvancedCardRulesResult.Success>()

                    // Don't delegate 400 to errorHandler so it won't be treated as Unauthorized
                    400 ->
                        UpdateAdvancedCardRulesResult.Error

                    else -> {
                        // Only codes other than 200 and 400 reach the handler; 400 maps straight
                        // to Error.
                        errorHandler.handleResponse(response)

                        UpdateAdvancedCardRulesResult.Error
                    }
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { UpdateAdvancedCardRulesResult.Error }

}
