package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Observes updates to [DashboardListViewState], which is the composition of all dashboard
 * [DashboardCardViewState] subtypes. All [DashboardCardViewState]s except the ad card start in the
 * [DashboardCardViewState.Loading] state until their values have been resolved. When all
 * [DashboardCardViewState]s have resolved to a non-loading state, all subsequent card
 * [DashboardCardViewState] updates will contain the card content.
 *
 * That is, after all [DashboardCardViewState]s have resolved to some content state for the first time, they
 * will not be prefixed with a [DashboardCardViewState.Loading] state again.
 */
class ObserveDashboardListViewStateUseCase(
    private val observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeCardManagementViewStateUseCase: ObserveCardManagementViewStateUseCase,
    private val observeTransactionCardViewStateUseCase: ObserveTransactionCardViewStateUseCase,
    private val observeDepositsCardViewStateUseCase: ObserveDepositsCardViewStateUseCase,
    private val observePluginFrameworkCardViewStateUseCase: ObservePluginFrameworkCardViewStateUseCase,
    private val observePaymentCardViewStateUseCase: ObservePaymentCardViewStateUseCase,
    private val observeDashboardMessagesUseCase: ObserveDashboardMessagesUseCase,
    private val observeTransfersCardViewStateUseCase: ObserveTransfersCardViewStateUseCase,
    private val observeAdCardViewStateUseCase: ObserveAdCardViewStateUseCase,
    schedulers: SchedulerProvider,
) : ObservingUseCase<ObserveDashboardListViewStateUseCase.Params, DashboardListViewState>(schedulers) {

    data class Params(
        val pluginCardRefresher: BehaviorProcessor<Unit>,
    )

    /**
     * Once each [DashboardCardViewState] has resolved an initial value, they will not be prefixed with
     * a [DashboardCardViewState.Loading] state again. [shouldStartWithLoading] starts as true, and is set
     * to `false` when all [DashboardCardViewState]s have resolved to a non-loading state for the first time.
     */
    private var shouldStartWithLoading = AtomicBoolean(true)

    override fun buildFlowable(input: Params): Flowable<DashboardListViewState> {
        /**
         * distinctUntilChanged stops an equal configuration from rebuilding and resubscribing
         * every card stream. switchMap disposes the previous card streams when a new configuration
         * arrives.
         */
        return observeUserDashboardConfigurationUseCase.observe().asFlowable()
            .distinctUntilChanged()
            .switchMap { configuration ->
                val cardViewStateFlowables = configuration.cards.mapIndexed { index, card ->
                    when (card.card.type) {
                        DashboardCardType.CARD_MANAGEMENT ->
                            observeCardManagementViewStateUseCase.observe(card).asFlowable().startWithLoadingInParallel(index, card)

                        DashboardCardType.MESSAGES ->
                            observeDashboardMessagesUseCase.observe(card).asFlowable().startWithLoadingInParallel(index, card)

                        DashboardCardType.PAYMENTS ->
                            observePaymentCardViewStateUseCase.buildFlowable(card).startWithLoadingInParallel(index, card)

                        // The same refresher from Params is passed to every plugin card in the
                        // configuration.
                        DashboardCardType.PLUGIN_FRAMEWORK ->
                            observePluginFrameworkCardViewStateUseCase.buildFlowable(
                                ObservePluginFrameworkCardViewStateUseCase.Params(
                                    pluginRefresher = input.pluginCardRefresher,
                                    configuration = card,
                                )
                            ).startWithLoadingInParallel(index, card)

                        DashboardCardType.REMOTE_DEPOSITS ->
                            observeDepositsCardViewStateUseCase.observe(card).asFlowable().startWithLoadingInParallel(index, card)

                        // Until the primary institution is non-null, this card emits only Loading,
                        // or nothing once the Loading prefix is off.
                        DashboardCardType.SUPPORT ->
                            observePrimaryInstitutionUseCase.observe()
                                .filterNotNull()
                                .map { institution ->
                                    DashboardCardViewState.Support(
                                        card,
                                        conversationsEnabled = institution.abilities.conversationsEnabled,
                                        phoneNumber = institution.phoneNumber,
                                        email = institution.contactEmail,
                                    )
                                }
                                .asFlowable()
                                .startWithLoadingInParallel(index, card)

                        DashboardCardType.TRANSACTIONS ->
                            observeTransactionCardViewStateUseCase.buildFlowable(card).startWithLoadingInParallel(index, card)

                        DashboardCardType.TRANSFERS ->
                            observeTransfersCardViewStateUseCase.observe(card).asFlowable().startWithLoadingInParallel(index, card)

                        // This card has no Loading prefix or delay, so combineLatest emits nothing
                        // until the ad stream produces its first value.
                        DashboardCardType.AD ->
                            observeAdCardViewStateUseCase.buildFlowable(card).subscribeOn(schedulers.io())
                    }
                }

                // combineLatest over an empty source list completes without emitting, so an empty
                // configuration needs one explicit state.
                if (cardViewStateFlowables.isEmpty()) {
                    Flowable.just(
                        DashboardListViewState(
                            cards = emptyList(),
                            shiftLastPositionRight = configuration.shiftLastPositionRight,
                            isDefaultConfig = configuration.isDefaultConfig,
                        ),
                    )
                } else {
                    // Once no card is in the loading state, set shouldStartWithLoading to false since all cards
                    // will have each resolved to some content state at this point.
                    Flowable.combineLatest(cardViewStateFlowables) { cards ->
                        if (cards.none { it is DashboardCardViewState.Loading }) {
                            // This is never set back to true for this instance, so later
                            // configuration changes rebuild the cards without Loading. The ad card
                            // never emits Loading, so it does not hold this back.
                            shouldStartWithLoading.set(false)
                        }

                        // Card order follows configuration.cards, because combineLatest keeps the
                        // order of its sources.
                        DashboardListViewState(
                            cards = cards.map { it as DashboardCardViewState },
                            shiftLastPositionRight = configuration.shiftLastPositionRight,
                            isDefaultConfig = configuration.isDefaultConfig,
                        )
                    }
                }
            }
    }

    /**
     * Prefix emitting a loading state before subscribing to the receiver flowable, if
     * [shouldStartWithLoading] is true. In that case each card's subscription is delayed by
     * its index times [VIEW_STATE_DELAY_FACTOR] milliseconds.
     */
    private fun <T : DashboardCardViewState> Flowable<T>.startWithLoadingInParallel(
        index: Int,
        configuration: UserDashboardCardConfiguration,
    ): Flowable<DashboardCardViewState> {
        // Casting gives every card stream the common supertype. combineLatest passes its values as
        // untyped elements, and they are cast back below.
        var flowable: Flowable<DashboardCardViewState> = cast(DashboardCardViewState::class.java)

        // This flag is read when a card's stream is built, not when it is subscribed, so cards
        // built after it turns false get neither the Loading prefix nor the staggered delay.
        if (shouldStartWithLoading.get()) {
            // Only the source subscription is delayed, and startWith wraps the delayed stream, so
            // Loading is emitted at once. Swapping the two calls would hold back the Loading state
            // too. The delayed source subscribes on io, not on the timer's thread: a timer that fires
            // at once can be disposed by the subscribing thread, which interrupts the timer's thread.
            flowable = flowable
                .subscribeOn(schedulers.io())
                .delaySubscription(index * VIEW_STATE_DELAY_FACTOR, TimeUnit.MILLISECONDS)
                .startWith(DashboardCardViewState.Loading(configuration))
        }

        // Each card subscribes on the io scheduler, so the card sources start in parallel off the
        // caller's thread.
        return flowable.subscribeOn(schedulers.io())
    }

    companion object {
        /**
         * Milliseconds per card index, so the card at index 4 subscribes 200 ms after the first.
         */
        private const val VIEW_STATE_DELAY_FACTOR = 50L
    }
}
