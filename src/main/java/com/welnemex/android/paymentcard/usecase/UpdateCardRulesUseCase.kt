/*
 * Sends updated advanced card rules to the card service and returns one of three outcomes, writing
 * the cache and local display data only on a success response.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.None
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third

import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.network.UpdateAdvancedCardRulesResult
import com.welnemex.android.paymentcard.network.mappers.toDomain
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource

import kotlinx.coroutines.rx2.await

class UpdateCardRulesUseCase(
  private val paymentCardService: PaymentCardService,
  private val repository: AdvancedCardRulesRepository,
  private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
) {
  suspend fun run(params: AdvancedCardRules): Coproduct3<UpdateCardRulesError, UpdateCardRulesPartialError, AdvancedCardRules> {
    // Suspends until the service's Rx result completes, then branches on success or error.
    return when (val result = paymentCardService.updateCardRules(params.cardId, params).await()) {
      is UpdateAdvancedCardRulesResult.Success -> {
        val domainRules = result.data.toDomain()

        // Replace the stored rules for this card with the updated ones
        repository.cardRules.update {
          // When no rules are stored yet, the value stays empty, so the updated rules are not
          // cached.
          when (it) {
            is Some -> {
              // Drops this card's old entry and appends the new one, so stored [A, B] updated for
              // A becomes [B, A'].
              it.value
                .filter { rules -> rules.cardId != params.cardId }
                .plus(domainRules)
                .some()
            }
            is None -> none()
          }
        }
        paymentCardLocalDataSource.updateAdvancedCardData(domainRules.cardId, result.data.display.toDomain())

        // A non-null failures field yields the partial-error branch, though the cache and local
        // data were already updated above.
        if (result.failures == null) {
          domainRules.third()
        } else {
          UpdateCardRulesPartialError.second()
        }
      }
      is UpdateAdvancedCardRulesResult.Error -> {
        UpdateCardRulesError.first()
      }
    }
  }
}
