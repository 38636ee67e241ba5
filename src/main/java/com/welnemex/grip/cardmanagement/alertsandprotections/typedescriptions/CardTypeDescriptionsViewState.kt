/*
 * Exposes the rule descriptions that a view state supplies for display.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

interface CardTypeDescriptionsViewState {
    val itemDescriptions: List<CardRuleItemDescription>
}
