/*
 * Streams a single card looked up by its id, delegating wholly to PaymentCardService.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Option

import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider

import io.reactivex.Flowable

class ObserveCardUseCase(
  private val paymentCardService: PaymentCardService,
  schedulers: SchedulerProvider,
) : ObservingUseCase<CardId, Option<Card>>(schedulers) {
  /**
   * The card id is the only input, and the service's flow is returned directly, including an empty
   * Option.
   */
  override fun buildFlowable(input: CardId): Flowable<Option<Card>> = paymentCardService.getCard(input)
}
