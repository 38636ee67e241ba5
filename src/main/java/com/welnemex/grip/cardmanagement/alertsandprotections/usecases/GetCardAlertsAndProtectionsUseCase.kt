/*
 * Combines three live sources (the advanced card rules, the user and one card looked up by id)
 * into a single stream. Each emission is exactly one of three outcomes: the card is missing, the
 * rules lack this card, or a full domain model. The order of checks decides which outcome wins
 * when several apply. Rules that have not arrived yet are passed through as a loading state rather
 * than treated as an error.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.usecases

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third

import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.functions.Function3

class GetCardAlertsAndProtectionsUseCase(
  schedulers: SchedulerProvider,
  private val observeUserUseCase: ObserveUserUseCase,
  private val observeCardUseCase: ObserveCardUseCase,
  private val observeAdvancedCardRulesUseCase: ObserveAdvancedCardRulesUseCase
) : ObservingUseCase<CardId, Coproduct3<CardNotFound, CardRuleNotFound, CardAlertsAndProtectionsDomainModel>>(schedulers) {

  override fun buildFlowable(input: CardId): Flowable<Coproduct3<CardNotFound, CardRuleNotFound, CardAlertsAndProtectionsDomainModel>> {
    // combineLatest emits nothing until each of the three sources has emitted once. After that,
    // any new value from any source produces a fresh result built from the latest values of all
    // three.
    return Flowable.combineLatest(
        observeAdvancedCardRulesUseCase.buildFlowable(Unit),
        observeUserUseCase.buildFlowable(Unit),
        observeCardUseCase.buildFlowable(input),
        Function3 { rules: Option<List<AdvancedCardRules>>, user: UserVo, card: Option<Card> ->
          when {
            // Checked first, so a missing card is reported even when the rules also lack it.
            card.isEmpty() -> CardNotFound.first()
            // Holds only when the rules are present and have no entry for this card id, including
            // an empty list. When the rules are absent, exists is false and control falls to the
            // model branch.
            rules.exists { !hasValidCardRules(it, input) } -> CardRuleNotFound.second()
            else -> {
              // Reaching here means the card is present, so the forced unwrap below relies on the
              // first branch. The rules are either absent or contain a match.
              CardAlertsAndProtectionsDomainModel(
                  user = user,
                  card = card.orNull()!!,
                  advancedCardRules = getAdvancedCardRules(rules.orNull(), input)
              ).third()
            }
          }
        }
    )
  }

  private fun hasValidCardRules(cardRules: List<AdvancedCardRules>, cardId: CardId): Boolean = cardRules.any { it.cardId == cardId }

  /**
   * Absent rules become the loading marker.
   */
  private fun getAdvancedCardRules(cardRules: List<AdvancedCardRules>?, cardId: CardId): Either<AdvancedCardRulesAreLoading, AdvancedCardRules> {
    return if (cardRules == null) {
      AdvancedCardRulesAreLoading.left()
    } else {
      // first would throw without a match, but from buildFlowable this runs only after the rule
      // check has ensured one exists.
      cardRules.first { c -> c.cardId == cardId }.right()
    }
  }
}
