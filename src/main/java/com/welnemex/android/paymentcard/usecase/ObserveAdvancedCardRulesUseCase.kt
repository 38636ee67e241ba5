/*
 * Streams the advanced card rules held in the repository, the same source
 * GetAdvancedCardRulesUseCase reads, with Unit as the input.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Option

import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider

import io.reactivex.Flowable

import kotlin.Unit

class ObserveAdvancedCardRulesUseCase(
  private val advancedCardRulesRepository: AdvancedCardRulesRepository,
  schedulers: SchedulerProvider
) : ObservingUseCase<Unit, Option<List<AdvancedCardRules>>>(schedulers) {
  /**
   * The Option is returned as the repository gives it, so callers must handle the empty case
   * themselves.
   */
  override fun buildFlowable(input: Unit): Flowable<Option<List<AdvancedCardRules>>> = advancedCardRulesRepository.cardRules.observe()
}
