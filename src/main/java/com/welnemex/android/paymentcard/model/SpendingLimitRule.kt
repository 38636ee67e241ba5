/*
 * Holds the block and notify amounts for one rule id; either amount may be null.
 */
package com.welnemex.android.paymentcard.model

data class SpendingLimitRule(
    val id: CardRuleId,
    val blockAmount: Int?,
    val notifyAmount: Int?
)
