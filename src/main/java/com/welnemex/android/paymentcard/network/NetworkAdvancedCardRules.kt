/*
 * Immutable record joining a card's identifying strings with three sets of delivery options and
 * nested configuration and display records.
 */
package com.welnemex.android.paymentcard.network

import androidx.annotation.Keep

@Keep
data class NetworkAdvancedCardRules(
    val cardId: String,
    val type: String,
    val commonName: String,
    val cardNumber: String,
    val availableDeliveryOptions: Set<String>,
    val selectedNotifyDeliveryOptions: Set<String>,
    val selectedBlockDeliveryOptions: Set<String>,
    val configurations: NetworkAdvancedCardConfiguration,
    val display: NetworkCardDisplay,
)
