/*
 * Holds one card rule's id with the label and description displayed for it.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import com.welnemex.android.paymentcard.model.CardRuleId

data class CardRuleItemDescription(val id: CardRuleId, val label: String, val description: String)
