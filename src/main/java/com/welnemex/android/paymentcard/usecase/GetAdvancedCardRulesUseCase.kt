/*
 * Streams the repository's stored advanced card rules; input is Unit, so callers supply nothing.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Option

import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider

import io.reactivex.Flowable

import kotlin.Unit

class GetAdvancedCardRulesUseCase(
  private val repository: AdvancedCardRulesRepository,
  schedulers: SchedulerProvider
) : ObservingUseCase<Unit, Option<List<AdvancedCardRules>>>(schedulers) {
  /**
   * Each call builds the flow from repository.cardRules.observe(), the same value that
   * UpdateCardRulesUseCase writes to.
   */
  override fun buildFlowable(input: Unit): Flowable<Option<List<AdvancedCardRules>>> = repository.cardRules.observe()
}
