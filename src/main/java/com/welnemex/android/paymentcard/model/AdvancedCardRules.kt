/*
 * Bundles a card's identity, its delivery option sets and its AdvancedCardConfiguration into one
 * immutable value with generated equality and copy.
 */
package com.welnemex.android.paymentcard.model

data class AdvancedCardRules(
    val cardId: CardId,
    val cardType: CardType,
    val commonName: String,
    val cardNumber: String,
    val availableDeliveryOptions: Set<DeliveryOption>,
    val selectedNotifyDeliveryOptions: Set<DeliveryOption>,
    val selectedBlockDeliveryOptions: Set<DeliveryOption>,
    val configurations: AdvancedCardConfiguration
)
