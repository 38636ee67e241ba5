/*
 * Converts spending limit rules between network and domain models, wrapping or unwrapping the raw
 * id in CardRuleId and copying both amounts unchanged.
 */
package com.welnemex.android.paymentcard.network.mappers

import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.SpendingLimitRule
import com.welnemex.android.paymentcard.network.NetworkSpendingLimitRule

fun NetworkSpendingLimitRule.toDomain(): SpendingLimitRule {
  return SpendingLimitRule(
      CardRuleId(id),
      blockAmount,
      notifyAmount,
  )
}

fun SpendingLimitRule.toNetwork(): NetworkSpendingLimitRule {
  return NetworkSpendingLimitRule(
      id.id,
      blockAmount,
      notifyAmount,
  )
}
