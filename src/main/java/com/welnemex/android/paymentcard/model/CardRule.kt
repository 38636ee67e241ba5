/*
 * Holds one named card rule, keyed by a CardRuleId and set to a RuleType.
 */
package com.welnemex.android.paymentcard.model

data class CardRule(
    val id: CardRuleId,
    val description: String,
    val name: String,
    val state: RuleType
)
