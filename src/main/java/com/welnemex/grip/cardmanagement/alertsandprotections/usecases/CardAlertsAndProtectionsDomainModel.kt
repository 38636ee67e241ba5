/*
 * Bundles a card, its user and its advanced rules, where the rules are either still loading or
 * already resolved for that card.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.usecases

import arrow.core.Either

import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.user.model.UserVo

data class CardAlertsAndProtectionsDomainModel(
    val card: Card,
    val advancedCardRules: Either<AdvancedCardRulesAreLoading, AdvancedCardRules>,
    val user: UserVo
)
