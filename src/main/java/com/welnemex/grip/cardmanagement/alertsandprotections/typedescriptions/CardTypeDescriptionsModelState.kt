/*
 * Builds view state from loaded card rules, copying each rule's id, name and description into an
 * item description.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import com.welnemex.android.paymentcard.model.CardRule

data class CardTypeDescriptionsModelState(val rules: List<CardRule>) : CardTypeDescriptionsViewState {
    override val itemDescriptions =
        rules.map { CardRuleItemDescription(it.id, it.name, it.description) }
}
