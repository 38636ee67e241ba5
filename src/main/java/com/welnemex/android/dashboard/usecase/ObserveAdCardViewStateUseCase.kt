/*
 * Produces the ad card's view state for one dashboard card configuration. It emits an Empty state
 * first, then loads the card's ad and pushes a loaded state through a publish processor when the
 * load succeeds.
 */
package com.welnemex.android.dashboard.usecase

import arrow.core.Either
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class ObserveAdCardViewStateUseCase(
    private val getDashboardAdUseCase: GetDashboardAdUseCase,
    schedulers: SchedulerProvider
) : ObservingUseCase<UserDashboardCardConfiguration, DashboardCardViewState.Ad>(schedulers) {

    override fun buildFlowable(input: UserDashboardCardConfiguration): Flowable<DashboardCardViewState.Ad> {
        val adProcessor = PublishProcessor.create<DashboardCardViewState.Ad>()
        // startWith places Empty ahead of the processor, so the load starts only after Empty is
        // emitted. Each subscription runs doOnSubscribe, so each one starts its own load.
        return adProcessor
            .doOnSubscribe { loadAd(input, adProcessor) }
            .startWith(DashboardCardViewState.Ad.Empty(input))
    }

    private fun loadAd(
        input: UserDashboardCardConfiguration,
        target: PublishProcessor<DashboardCardViewState.Ad>
    ) {
        getDashboardAdUseCase.execute(input.card.id) { result ->
            when (result) {
                is Either.Right -> target.onNext(
                    DashboardCardViewState.Ad.AdLoaded(
                        input,
                        result.value.html,
                        result.value.token
                    )
                )
                is Either.Left -> {
                    //no-op
                }
            }
        }
    }

    /**
     * Also clears the ad-loading use case, so a pending load is released together with this one.
     */
    override fun clear() {
        super.clear()
        getDashboardAdUseCase.clear()
    }
}
